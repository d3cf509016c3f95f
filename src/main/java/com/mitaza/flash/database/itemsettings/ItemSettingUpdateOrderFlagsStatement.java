/*
 * Holds the shared update that rewrites order, favorite and lock state together for the row
 * matching an origin and entity id, bound in that order.
 */
package com.mitaza.flash.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ItemSettingUpdateOrderFlagsStatement extends SharedSQLiteStatement {
  final ItemSettingDao dao;

  ItemSettingUpdateOrderFlagsStatement(final ItemSettingDao dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
  }
}
