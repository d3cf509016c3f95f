/*
 * Turns the rows of a bound item-settings query into ChannelSetting objects, one per row, in
 * cursor order. The DAO's database runs the query each time call is invoked, and the statement is
 * released only when this object is finalized, so it stays held across repeated calls.
 */
package com.mitaza.flash.database.itemsettings;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.ChannelSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ItemSettingListCallable implements Callable<List<ChannelSetting>> {
  final ItemSettingDao dao;

  final RoomSQLiteQuery statement;

  ItemSettingListCallable(final ItemSettingDao dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public List<ChannelSetting> call() throws Exception {
    final Cursor cursor = dao.database.query(statement);
    try {
      // Column positions are looked up by name once per call, so the mapping does not depend on
      // the SELECT * column order; a missing column throws before any row is read.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEntityId = cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfItemOrder = cursor.getColumnIndexOrThrow("itemOrder");
      final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfIsLocked = cursor.getColumnIndexOrThrow("isLocked");
      final int _cursorIndexOfOrigin = cursor.getColumnIndexOrThrow("origin");
      // Sized to the row count; no rows give an empty list, never null.
      final List<ChannelSetting> _result = new ArrayList<ChannelSetting>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ChannelSetting _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpEntityId;
        _tmpEntityId = cursor.getString(_cursorIndexOfEntityId);
        final int _tmpItemOrder;
        _tmpItemOrder = cursor.getInt(_cursorIndexOfItemOrder);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
        // Any nonzero value reads as true, matching the 1 or 0 the writers store.
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsLocked;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_1 != 0;
        final int _tmpOrigin;
        _tmpOrigin = cursor.getInt(_cursorIndexOfOrigin);
        _item = new ChannelSetting(_tmpId,_tmpEntityId,_tmpItemOrder,_tmpIsFavorite,_tmpIsLocked,_tmpOrigin);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }
}
