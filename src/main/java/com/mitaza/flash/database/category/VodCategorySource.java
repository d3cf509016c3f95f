/*
 * Declares no methods; the category repository implements it only as a marker.
 */
package com.mitaza.flash.database.category;

public interface VodCategorySource {

}
