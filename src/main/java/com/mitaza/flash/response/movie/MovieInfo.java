/*
 * Gson model for a movie's descriptive details. @SerializedName maps JSON keys to camelCase
 * fields, for example releasedate to releaseDate. Every value, age and rating included, arrives as
 * a string, and backdrop_path is the only list. @Expose matters only to Gson builders that exclude
 * fields without it.
 */
package com.mitaza.flash.response.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieInfo implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cover_big")
    @Expose
    private String coverBig;
    @SerializedName("movie_image")
    @Expose
    private String movieImage;
    /**
     * Unlike most keys here, this JSON key has no underscore.
     */
    @SerializedName("releasedate")
    @Expose
    private String releaseDate;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("actors")
    @Expose
    private String actors;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("rating_mpaa")
    @Expose
    private String ratingMpaa;
    @SerializedName("genre")
    @Expose
    private String genre;
    /**
     * Kept as a string, so a numeric rating must be parsed before it can be compared.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Starts as null, so a reply without backdrop_path gives null rather than an empty list.
     */
    @SerializedName("backdrop_path")
    @Expose
    private List<String> backdropPath = null;

    public String getAge() {
        return age;
    }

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
