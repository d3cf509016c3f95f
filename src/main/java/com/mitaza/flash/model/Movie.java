/*
 * Serves as both a Room row and a Gson target for one movie. Gson fills the exposed fields by key
 * and leaves favorite false, since the JSON has no such key. With no setters, favorite can only
 * change by building a new object through the sole constructor, which Room also uses for reads.
 */
package com.mitaza.flash.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie: a row of vod_table and an item of get_vod_streams. favorite is kept on the device only.
 */
@Entity(tableName = "vod_table")
public class Movie {

    /**
     * Local key, 0 in parsed objects, so Room assigns a new id per insert and the insert order
     * becomes the id order.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Boxed so a missing key yields null instead of 0.
     */
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("stream_type")
    @Expose
    private String streamType;
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;
    /**
     * Both ratings are kept as text here, unlike Series, where rating_5based is a Double; parse
     * them before doing arithmetic.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("rating_5based")
    @Expose
    private String rating5based;
    /**
     * Raw text from the reply, not converted to a date.
     */
    @SerializedName("added")
    @Expose
    private String added;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * The container extension as sent, stored unchanged; nothing here adds or checks a leading
     * dot.
     */
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;
    @SerializedName("custom_sid")
    @Expose
    private String customSid;
    @SerializedName("direct_source")
    @Expose
    private String directSource;
    private boolean favorite;

    /**
     * Room reads rows through this constructor, matching parameters to fields by name.
     */
    public Movie(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String rating, String rating5based, String added, String categoryId, String containerExtension, String customSid, String directSource, boolean favorite) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.customSid = customSid;
        this.directSource = directSource;
        this.favorite = favorite;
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

    public String getStreamType() {
        return streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public String getRating5based() {
        return rating5based;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
