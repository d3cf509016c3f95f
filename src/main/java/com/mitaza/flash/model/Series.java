/*
 * Serves as both a Room row and a Gson target for one series. Every field except id is exposed, so
 * nothing here is device-only, and Room rebuilds rows through the only constructor. Types follow
 * the reply: seriesId and num are Integer, rating5based is a Double, and the other fields are
 * strings.
 */
package com.mitaza.flash.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A series: a row of series_table and an item of get_series.
 */
@Entity(tableName = "series_table")
public class Series {

    /**
     * Local key, 0 after parsing, so Room assigns ids in insert order; the test reads names back
     * ORDER BY id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The server's series id, which is separate from the local id.
     */
    @SerializedName("series_id")
    @Expose
    private Integer seriesId;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("genre")
    @Expose
    private String genre;
    /**
     * The key is matched exactly as "releaseDate", unlike the snake_case keys around it; a reply
     * that sends another spelling leaves this null.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;
    /**
     * Raw text from the reply; no date parsing happens here.
     */
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Gson reads a JSON number, or a string holding a number, into this Double; a missing key
     * leaves it null.
     */
    @SerializedName("rating_5based")
    @Expose
    private Double rating5based;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("episode_run_time")
    @Expose
    private String episodeRunTime;
    /**
     * Kept as text, like Category.categoryId, so the two compare as strings.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * The only constructor, so Room uses it for reads; its 16 parameters must keep matching the
     * fields by name.
     */
    public Series(int id, Integer num, String name, Integer seriesId, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, Double rating5based, String youtubeTrailer, String episodeRunTime, String categoryId) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
