/*
 * Holds the shared statement that removes every row of the live-stream table; it has no
 * placeholders, so nothing is bound before it runs.
 */
package com.mitaza.flash.database.livestreams;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LiveStreamDeleteAllStatement extends SharedSQLiteStatement {
  final LiveStreamDaoImpl dao;

  LiveStreamDeleteAllStatement(final LiveStreamDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE from live_table";
  }
}
