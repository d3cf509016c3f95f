/*
 * Binds a LiveCategory's six fields to an insert-or-replace statement, which Room runs once per
 * entity when the dao inserts a list.
 */
package com.mitaza.flash.database.livecat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.LiveCategory;

class LiveCatInsertionAdapter extends EntityInsertionAdapter<LiveCategory> {
  final LiveCatDaoImpl dao;

  LiveCatInsertionAdapter(LiveCatDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so SQLite assigns a fresh key when id is an integer
    // primary key; a row clashing on a unique key is replaced.
    return "INSERT OR REPLACE INTO `liveCat_table`(`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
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
    // SQLite has no boolean type, so locked is stored as 1 or 0, and the query callable reads any
    // nonzero value back as true.
    _tmp = value.isLocked() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    stmt.bindLong(6, value.getOrderId());
  }
}
