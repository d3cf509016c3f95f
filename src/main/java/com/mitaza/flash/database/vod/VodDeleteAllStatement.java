/*
 * Supplies the reusable Room statement that removes every row from vod_table; it keeps a reference
 * to the dao that builds it.
 */
package com.mitaza.flash.database.vod;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class VodDeleteAllStatement extends SharedSQLiteStatement {
  final VodDaoImpl dao;

  VodDeleteAllStatement(VodDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE from vod_table";
  }
}
