package com.mitaza.flash.response.movie;

import c.c.c.a.a_2;
import c.c.c.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Descriptive movie metadata, all kept as strings except the backdrop list.
 */
public class MovieInfo implements Serializable {

    @c_2("name")
    @a_2
    private String name;
    @c_2("cover_big")
    @a_2
    private String coverBig;
    @c_2("movie_image")
    @a_2
    private String movieImage;
    @c_2("releasedate")
    @a_2
    private String releaseDate;
    @c_2("youtube_trailer")
    @a_2
    private String youtubeTrailer;
    @c_2("director")
    @a_2
    private String director;
    @c_2("actors")
    @a_2
    private String actors;
    @c_2("cast")
    @a_2
    private String cast;
    @c_2("description")
    @a_2
    private String description;
    @c_2("plot")
    @a_2
    private String plot;
    @c_2("age")
    @a_2
    private String age;
    @c_2("rating_mpaa")
    @a_2
    private String ratingMpaa;
    @c_2("genre")
    @a_2
    private String genre;
    @c_2("rating")
    @a_2
    private String rating;
    /**
     * Stays null when the JSON omits the key.
     */
    @c_2("backdrop_path")
    @a_2
    private List<String> backdropPath = null;

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }
    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingMpaa() {
        return ratingMpaa;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
