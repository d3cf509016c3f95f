package com.mitaza.flash.response.epg;

import c.c.c.a.a_2;
import c.c.c.a.c_2;

import java.io.Serializable;

/**
 * One programme guide entry; every field, timestamps included, is kept as the raw JSON string.
 */
public class EpgListing implements Serializable {

    @c_2("id")
    @a_2
    private String id;
    @c_2("epg_id")
    @a_2
    private String epgId;
    @c_2("title")
    @a_2
    private String title;
    @c_2("lang")
    @a_2
    private String lang;
    @c_2("start")
    @a_2
    private String start;
    @c_2("end")
    @a_2
    private String end;
    @c_2("description")
    @a_2
    private String description;
    @c_2("channel_id")
    @a_2
    private String channelId;
    /**
     * String form; callers must parse it before using it as a number.
     */
    @c_2("start_timestamp")
    @a_2
    private String startTimestamp;
    @c_2("stop_timestamp")
    @a_2
    private String stopTimestamp;

    public String getDescription() {
        return description;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTitle() {
        return title;
    }
}
