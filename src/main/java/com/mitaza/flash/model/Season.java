/*
 * Parsed by Gson only, with no Room table. Every field, including the number and episode count, is
 * text and is null when its key is missing, so numeric use needs parsing and a null check.
 */
package com.mitaza.flash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One season of a series, from get_series_info.
 */
public class Season {

    /**
     * Text like "1", compared with Episode.getSeason, which is also a string.
     */
    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A count kept as a string; for example "12" must be parsed to get 12.
     */
    @SerializedName("episode_count")
    @Expose
    private String episodeCount;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("air_date")
    @Expose
    private String airDate;
    @SerializedName("overview")
    @Expose
    private String overview;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getName() {
        return name;
    }

    public String getEpisodeCount() {
        return episodeCount;
    }

    public String getCover() {
        return cover;
    }

    public String getAirDate() {
        return airDate;
    }

    public String getOverview() {
        return overview;
    }
}
