/*
 * Parsed by Gson only; it has no Room annotations, so episodes are not stored in the database.
 * Every field stays null when its key is missing, and info holds the nested object parsed by
 * MovieInfo's own mapping.
 */
package com.mitaza.flash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitaza.flash.response.movie.MovieInfo;

/**
 * One episode of a series, from get_series_info.
 */
public class Episode {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as text, so sorting by it as a string puts "10" before "9"; parse it before numeric
     * ordering.
     */
    @SerializedName("episode_num")
    @Expose
    private String episodeNumber;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;
    /**
     * A string such as "1", to be compared with Season.getSeasonNumber, which is also text.
     */
    @SerializedName("season")
    @Expose
    private String season;
    @SerializedName("info")
    @Expose
    private MovieInfo info;

    public String getId() {
        return id;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getSeason() {
        return season;
    }

    public MovieInfo getInfo() {
        return info;
    }
}
