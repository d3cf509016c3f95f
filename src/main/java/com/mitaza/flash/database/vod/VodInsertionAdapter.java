package com.mitaza.flash.database.vod;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.mitaza.flash.model.Movie;

class VodInsertionAdapter extends d_2<Movie> {
  final VodDaoImpl dao;

  VodInsertionAdapter(VodDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // nullif(?, 0) lets id 0 mean "assign a new rowid"; existing ids are replaced. There are 14
    // columns, bound in this order.
    return "INSERT OR REPLACE INTO `vod_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, Movie value) {
    // Every nullable column below binds SQL NULL when its getter returns null. The index order
    // must match the column list, not the getter names.
    stmt.a(1, value.f());
    if (value.h() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.h());
    }
    if (value.g() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.g());
    }
    if (value.m() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.m());
    }
    if (value.l() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.l());
    }
    if (value.k() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.k());
    }
    if (value.i() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.i());
    }
    if (value.j() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.j());
    }
    if (value.a() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.a());
    }
    if (value.b() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.b());
    }
    if (value.c() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.c());
    }
    if (value.d() == null) {
      stmt.a(12);
    } else {
      stmt.a(12, value.d());
    }
    if (value.e() == null) {
      stmt.a(13);
    } else {
      stmt.a(13, value.e());
    }
    final int _tmp;
    // favorite is stored as 1 or 0.
    _tmp = value.n() ? 1 : 0;
    stmt.a(14, _tmp);
  }
}
