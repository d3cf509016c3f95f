package com.mitaza.flash.response;

import c.c.c.a.a_2;
import c.c.c.a.c_2;

import com.mitaza.flash.response.epg.EpgListing;

import java.io.Serializable;
import java.util.List;

/**
 * JSON body holding a list of programme guide entries.
 */
public class EpgResponse implements Serializable {

    @c_2("epg_listings")
    @a_2
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

}
