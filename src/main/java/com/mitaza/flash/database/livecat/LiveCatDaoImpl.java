package com.mitaza.flash.database.livecat;

import b.p.c_2;
import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.mitaza.flash.model.LiveCategory;

import e.a.v;

import java.util.List;

public final class LiveCatDaoImpl extends LiveCatDao {
  public LiveCatDaoImpl(h_2 database) {
    this.database = database;
    this.insertionAdapter = new LiveCatInsertionAdapter(this, database);
    this.updateAdapter = new LiveCatUpdateAdapter(this, database);
    this.deleteAllStatement = new LiveCatDeleteAllStatement(this, database);
  }

  final h_2 database;

  private final d_2 insertionAdapter;

  private final c_2 updateAdapter;

  private final l deleteAllStatement;

  @Override
  v<List<LiveCategory>> getAll() {
    // Ordering by orderId gives the display order. The query has zero bind arguments.
    final String _sql = "SELECT * from liveCat_table ORDER BY orderId";
    final k _statement = k.a(_sql, 0);
    return v.a(new LiveCatQueryCallable(this, _statement));
  }

  @Override
  void deleteAll() {
    // Acquires the shared statement and hands it back in the finally block, even when execution
    // throws.
    final f_2 _stmt = deleteAllStatement.a();
    database.b();
    try {
      _stmt.l();
      // Marks the transaction successful. Without this, the end call in the finally block rolls
      // the delete back.
      database.k();
    } finally {
      database.e();
      deleteAllStatement.a(_stmt);
    }
  }

  @Override
  void insertAll(List<LiveCategory> itemList) {
    database.b();
    try {
      insertionAdapter.a(itemList);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  void insert(LiveCategory category) {
    database.b();
    try {
      // written through the UPDATE OR REPLACE adapter
      updateAdapter.a(category);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  void replaceAll(final List<LiveCategory> categories) {
    database.b();
    try {
      super.replaceAll(categories);
      database.k();
    } finally {
      database.e();
    }
  }
}
