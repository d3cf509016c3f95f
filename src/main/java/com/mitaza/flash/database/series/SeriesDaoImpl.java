package com.mitaza.flash.database.series;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.mitaza.flash.model.Series;

import e.a.v;

import java.util.List;

/**
 * Implements SeriesDao over the database handle; the queries return deferred results built from
 * Callables.
 */
public final class SeriesDaoImpl extends SeriesDao {
  final h_2 database;

  private final d_2 insertAdapter;

  private final l deleteAdapter;

  public SeriesDaoImpl(h_2 database) {
    this.database = database;
    this.insertAdapter = new SeriesInsertAdapter(this, database);
    this.deleteAdapter = new SeriesDeleteAllStatement(this, database);
  }


  @Override
  void deleteAll() {
    // The statement is borrowed from deleteAdapter and handed back in finally, even when execution
    // throws.
    final f_2 _stmt = deleteAdapter.a();
    database.b();
    try {
      _stmt.l();
      database.k();
    } finally {
      database.e();
      deleteAdapter.a(_stmt);
    }
  }

  // Runs the delete and the insert inside one transaction.
  @Override
  void replaceAll(List<Series> seriesList) {
    // The outer transaction wraps both the delete and the insert, so readers never see the table
    // empty between them.
    database.b();
    try {
      super.replaceAll(seriesList);
      // Only marked successful if both steps finish; an exception skips this, and the delete is
      // undone as well.
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  v<List<Series>> getAll() {
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc";
    final k _statement = k.a(_sql, 0);
    return v.a(new SeriesAllQuery(this,_statement));
  }

  @Override
  v<List<Series>> searchByName(String name) {
    // The name is wrapped in % on both sides, so it matches anywhere in the name. A null name
    // binds NULL, which matches no row.
    final String _sql = "SELECT * from series_table where name LIKE '%'|| ? || '%'";
    final k _statement = k.a(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, name);
    }
    return v.a(new SeriesSearchQuery(this,_statement));
  }

  @Override
  void insertAll(List<Series> seriesList) {
    database.b();
    try {
      insertAdapter.a(seriesList);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  v<List<Series>> getByCategory(String id) {
    final String _sql = "SELECT * from series_table where categoryId=? ORDER BY lastModified desc";
    final k _statement = k.a(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; categoryId=NULL is never true, so the result is empty.
    if (id == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    return v.a(new SeriesCategoryQuery(this,_statement));
  }

  @Override
  v<List<Series>> getLatest() {
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc limit 10";
    final k _statement = k.a(_sql, 0);
    return v.a(new SeriesLatestQuery(this,_statement));
  }
}
