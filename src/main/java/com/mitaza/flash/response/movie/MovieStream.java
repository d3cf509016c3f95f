package com.mitaza.flash.response.movie;

import c.c.c.a.a_2;
import c.c.c.a.c_2;

import java.io.Serializable;

/**
 * Stream details for one movie.
 */
public class MovieStream implements Serializable {

    /**
     * Boxed, so a missing value reads as null rather than 0.
     */
    @c_2("stream_id")
    @a_2
    private Integer streamId;
    @c_2("name")
    @a_2
    private String name;
    @c_2("container_extension")
    @a_2
    private String containerExtension;

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getName() {
        return name;
    }

    public Integer getStreamId() {
        return streamId;
    }

}
