/*
 * Binds a ChannelSetting to an insert-or-replace on the item settings table, one placeholder per
 * column in the listed order.
 */
package com.mitaza.flash.database.itemsettings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.ChannelSetting;

class ItemSettingInsertionAdapter extends EntityInsertionAdapter<ChannelSetting> {
  final ItemSettingDao dao;

  ItemSettingInsertionAdapter(final ItemSettingDao dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id, while any other id
    // replaces the row holding it; e.g. id 0 inserts fresh, id 7 overwrites row 7.
    return "INSERT OR REPLACE INTO `item_settings_table`(`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final ChannelSetting value) {
    stmt.bindLong(1, value.getId());
    if (value.getEntityId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEntityId());
    }
    stmt.bindLong(3, value.getItemOrder());
    final int _tmp;
    // Flags are stored as 1 or 0.
    _tmp = value.isFavorite() ? 1 : 0;
    stmt.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isLocked() ? 1 : 0;
    stmt.bindLong(5, _tmp_1);
    stmt.bindLong(6, value.getOrigin());
  }
}
