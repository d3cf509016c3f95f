/*
 * Supplies Room's shared, reusable statement that removes every row of liveCat_table; the dao
 * acquires and releases it around each deleteAll call.
 */
package com.mitaza.flash.database.livecat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LiveCatDeleteAllStatement extends SharedSQLiteStatement {
  final LiveCatDaoImpl dao;

  LiveCatDeleteAllStatement(LiveCatDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE from liveCat_table";
  }
}
