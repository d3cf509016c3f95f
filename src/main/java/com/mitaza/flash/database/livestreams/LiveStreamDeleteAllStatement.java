package com.mitaza.flash.database.livestreams;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears every row of live_table. It is used by replaceAll before re-inserting.
 */
class LiveStreamDeleteAllStatement extends SharedSQLiteStatement {
  final LiveStreamDatabase database;

  LiveStreamDeleteAllStatement(final LiveStreamDatabase database, final RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  @Override
  public String createQuery() {
    return "DELETE from live_table";
  }
}
