/*
 * Marker interface with no methods, implemented by the category repository.
 */
package com.mitaza.flash.database.livecat;

public interface LiveCatSource {
}
