/*
 * Interface with no methods, implemented by SeriesCatRepository.
 */
package com.mitaza.flash.database.seriescat;

public interface SeriesCatSource {
}
