package com.mitaza.flash.response;

import c.c.c.a.a_2;
import c.c.c.a.c_2;

import com.mitaza.flash.response.movie.MovieInfo;
import com.mitaza.flash.response.movie.MovieStream;

import java.io.Serializable;

/**
 * JSON body for one movie: its info block and its stream data.
 */
public class MovieResponse implements Serializable {

    @c_2("info")
    @a_2
    private MovieInfo info;

    @c_2("movie_data")
    @a_2
    private MovieStream movieData;

    public MovieInfo getInfo() {
        return info;
    }

    public MovieStream getMovieData() {
        return movieData;
    }

}
