/*
 * Binds a LiveCategory to an update statement that rewrites every column of the row matching its
 * id; Room's handle runs it and reports the affected row count.
 */
package com.mitaza.flash.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.LiveCategory;

class LiveCatUpdateAdapter extends EntityDeletionOrUpdateAdapter<LiveCategory> {
  final LiveCatDaoImpl dao;

  LiveCatUpdateAdapter(LiveCatDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes any other row the new values would clash with on a unique key; a value
    // whose id matches no row changes nothing.
    return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, LiveCategory value) {
    stmt.bindLong(1, value.getId());
    if (value.getCategoryId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategoryId());
    }
    if (value.getCategoryName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCategoryName());
    }
    if (value.getParentId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getParentId());
    }
    final int _tmp;
    _tmp = value.isLocked() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    stmt.bindLong(6, value.getOrderId());
    // The id is bound twice: parameter 1 sets it and parameter 7 selects the row, so id 5 rewrites
    // only row 5.
    stmt.bindLong(7, value.getId());
  }
}
