/*
 * Serves as both a Room row and a Gson target for one channel. Gson fills the exposed fields by
 * their JSON keys; favorite and locked have no key, so a fresh parse leaves them false and only
 * the constructor or the setters change them. Room rebuilds rows through the only constructor,
 * which takes every field in table order.
 */
package com.mitaza.flash.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live channel: a row of live_table and an item of get_live_streams. favorite and locked are kept on the device only.
 */
@Entity(tableName = "live_table")
public class LiveStream {

    /**
     * Local key, 0 in parsed objects, so Room gives each inserted channel a new id; the test reads
     * rows back ORDER BY id to get the server's order.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Boxed, like the other numeric fields here, so a missing or null key gives null rather than
     * 0; unboxing such a value throws.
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
    /**
     * The server's id for the stream, which is distinct from the local id above.
     */
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;
    /**
     * Text as sent; no conversion is done on it here.
     */
    @SerializedName("epg_channel_id")
    @Expose
    private String epgChannelId;
    /**
     * Kept as the raw string of the reply; nothing here parses it.
     */
    @SerializedName("added")
    @Expose
    private String added;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("custom_sid")
    @Expose
    private String customSid;
    /**
     * Integer from the reply, or null when the key is absent.
     */
    @SerializedName("tv_archive")
    @Expose
    private Integer tvArchive;
    @SerializedName("direct_source")
    @Expose
    private String directSource;
    /**
     * Integer from the reply, or null when absent; no unit conversion is applied here.
     */
    @SerializedName("tv_archive_duration")
    @Expose
    private Integer tvArchiveDuration;
    /**
     * Not exposed and absent from the JSON, so it is false after every parse and survives only
     * through Room.
     */
    private boolean favorite;
    private boolean locked;

    /**
     * The sole constructor, so Room must use it for reads and its parameter names must match the
     * field names.
     */
    public LiveStream(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String epgChannelId, String added, String categoryId, String customSid, Integer tvArchive, String directSource, Integer tvArchiveDuration, boolean favorite, boolean locked) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directSource = directSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.favorite = favorite;
        this.locked = locked;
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

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Changes this object only; the stored row is unchanged until the object is saved again.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
