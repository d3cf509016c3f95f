/*
 * Gson model for one movie's details: the info object maps to MovieInfo and movie_data to
 * MovieStream. Each stays null if its key is missing.
 */
package com.mitaza.flash.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitaza.flash.response.movie.MovieInfo;
import com.mitaza.flash.response.movie.MovieStream;

import java.io.Serializable;

public class MovieResponse implements Serializable {

    @SerializedName("info")
    @Expose
    private MovieInfo info;

    @SerializedName("movie_data")
    @Expose
    private MovieStream movieData;

    public MovieInfo getInfo() {
        return info;
    }

    public MovieStream getMovieData() {
        return movieData;
    }

}
