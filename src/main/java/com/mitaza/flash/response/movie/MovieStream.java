/*
 * Gson model for a movie's playable stream: its numeric id, its name and its file container
 * extension.
 */
package com.mitaza.flash.response.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieStream implements Serializable {

    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("container_extension")
    @Expose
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
