/*
 * Holds the shared update that rewrites order and lock state for the row matching an origin and
 * entity id, leaving its favorite flag untouched.
 */
package com.mitaza.flash.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ItemSettingUpdateLockStatement extends SharedSQLiteStatement {
  final ItemSettingDao dao;

  ItemSettingUpdateLockStatement(final ItemSettingDao dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE item_settings_table SET itemOrder=?, isLocked=? where origin = ? AND EntityId =?";
  }
}
