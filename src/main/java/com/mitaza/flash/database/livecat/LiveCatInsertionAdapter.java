package com.mitaza.flash.database.livecat;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.mitaza.flash.model.LiveCategory;

class LiveCatInsertionAdapter extends d_2<LiveCategory> {
  final LiveCatDaoImpl dao;

  LiveCatInsertionAdapter(LiveCatDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // nullif(?, 0) turns an id of 0 into NULL. That lets SQLite assign a fresh rowid, so new
    // categories can carry id 0. Rows with a clashing id are replaced.
    return "INSERT OR REPLACE INTO `liveCat_table`(`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, LiveCategory value) {
    // Parameter indices follow the column order in the SQL above. Null strings are bound as SQL
    // NULL rather than skipped.
    stmt.a(1, value.c());
    if (value.a() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.a());
    }
    if (value.b() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.b());
    }
    if (value.e() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.e());
    }
    final int _tmp;
    // The boolean is stored as an integer: true becomes 1 and false becomes 0.
    _tmp = value.f() ? 1 : 0;
    stmt.a(5, _tmp);
    stmt.a(6, value.d());
  }
}
