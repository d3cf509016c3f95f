/*
 * Declares no methods; the movie repository implements it only as a marker.
 */
package com.mitaza.flash.database.vod;

public interface VodSource {

}
