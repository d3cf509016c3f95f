/*
 * Gives Room the SQL that removes every row of series_table; SharedSQLiteStatement compiles it
 * once and lends it to SeriesDaoImpl.deleteAll on each call.
 */
package com.mitaza.flash.database.series;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesDeleteAllStatement extends SharedSQLiteStatement {
  final SeriesDaoImpl daoImpl;

  SeriesDeleteAllStatement(SeriesDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE from series_table";
  }
}
