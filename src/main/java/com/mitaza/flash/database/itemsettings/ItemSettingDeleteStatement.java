/*
 * Holds the shared delete statement for one item setting, matched by origin first and entity id
 * second, which is also the order a caller must bind.
 */
package com.mitaza.flash.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ItemSettingDeleteStatement extends SharedSQLiteStatement {
  final ItemSettingDao dao;

  ItemSettingDeleteStatement(final ItemSettingDao dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE from item_settings_table where origin = ? AND EntityId =?";
  }
}
