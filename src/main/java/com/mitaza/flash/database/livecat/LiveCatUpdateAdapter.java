package com.mitaza.flash.database.livecat;

import b.p.c_2;
import b.p.h_2;
import b.q.a.f_2;

import com.mitaza.flash.model.LiveCategory;

class LiveCatUpdateAdapter extends c_2<LiveCategory> {
  final LiveCatDaoImpl dao;

  LiveCatUpdateAdapter(LiveCatDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Binds seven parameters. The seventh repeats the id so the WHERE clause matches the row being
    // rewritten.
    return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
  }

  @Override
  public void a(f_2 stmt, LiveCategory value) {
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
    _tmp = value.f() ? 1 : 0;
    stmt.a(5, _tmp);
    stmt.a(6, value.d());
    // Same value as parameter 1. If the id were changed here, the row would not be found.
    stmt.a(7, value.c());
  }
}
