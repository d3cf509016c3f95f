package com.mitaza.flash.database.livecat;

import b.p.h_2;
import b.p.l;

class LiveCatDeleteAllStatement extends l {
  final LiveCatDaoImpl dao;

  LiveCatDeleteAllStatement(LiveCatDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Removes every row in the table and takes no parameters.
    return "DELETE from liveCat_table";
  }
}
