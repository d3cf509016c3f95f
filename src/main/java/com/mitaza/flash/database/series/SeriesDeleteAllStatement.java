package com.mitaza.flash.database.series;

import b.p.h_2;
import b.p.l;

/**
 * Statement that empties series_table; used by deleteAll before a fresh list is inserted.
 */
class SeriesDeleteAllStatement extends l {
  final SeriesDaoImpl daoImpl;

  SeriesDeleteAllStatement(SeriesDaoImpl daoImpl, h_2 database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    // No WHERE clause, so every row is removed.
    return "DELETE from series_table";
  }
}
