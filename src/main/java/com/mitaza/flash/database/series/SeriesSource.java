/*
 * Empty interface that SeriesRepository implements; it declares no methods.
 */
package com.mitaza.flash.database.series;

public interface SeriesSource {
}
