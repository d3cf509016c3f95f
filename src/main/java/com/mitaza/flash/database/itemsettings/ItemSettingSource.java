/*
 * Marker interface with no methods; the repository implements it.
 */
package com.mitaza.flash.database.itemsettings;

public interface ItemSettingSource {
}
