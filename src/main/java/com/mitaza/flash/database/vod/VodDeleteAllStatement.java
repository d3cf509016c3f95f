package com.mitaza.flash.database.vod;

import b.p.h_2;
import b.p.l;

class VodDeleteAllStatement extends l {
  final VodDaoImpl dao;

  VodDeleteAllStatement(VodDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Deletes every movie row, including favorites.
    return "DELETE from vod_table";
  }
}
