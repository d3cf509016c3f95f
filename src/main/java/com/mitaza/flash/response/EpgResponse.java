/*
 * Gson model for a programme guide reply: the epg_listings array maps to a list of EpgListing,
 * which stays null when the key is absent.
 */
package com.mitaza.flash.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitaza.flash.response.epg.EpgListing;

import java.io.Serializable;
import java.util.List;

public class EpgResponse implements Serializable {

    @SerializedName("epg_listings")
    @Expose
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

}
