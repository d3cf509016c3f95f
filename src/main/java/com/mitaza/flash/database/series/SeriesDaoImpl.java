/*
 * Implements the series DAO on a Room database. Write operations run synchronously inside
 * transactions, and read operations come back as lazy RxJava Singles. Each read builds its SQL,
 * acquires a RoomSQLiteQuery, binds any argument and wraps it in a query callable, which reaches
 * back through the package-private database field. Inserts go through SeriesInsertAdapter and the
 * delete goes through SeriesDeleteAllStatement; both are built once in the constructor.
 */
package com.mitaza.flash.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Series;

import io.reactivex.Single;

import java.util.List;

public final class SeriesDaoImpl extends SeriesDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SeriesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SeriesInsertAdapter(this, database);
    this.deleteAllStatement = new SeriesDeleteAllStatement(this, database);
  }


  @Override
  void deleteAll() {
    // The statement is borrowed from deleteAllStatement and handed back in finally, even when execution
    // throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Runs the delete and the insert inside one transaction.
  @Override
  void replaceAll(List<Series> seriesList) {
    // The transactions opened by deleteAll and insertAll nest inside this one. Nothing commits
    // until this outer transaction ends successfully, and a failure in either step rolls back
    // both.
    database.beginTransaction();
    try {
      super.replaceAll(seriesList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<Series>> getAll() {
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc";
    // Acquired when getAll is called, not when the Single is subscribed; fromCallable then runs
    // the query again on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new SeriesAllQuery(this,_statement));
  }

  @Override
  Single<List<Series>> searchByName(String name) {
    // The argument is wrapped in % on both sides, so "ab" matches "ab", "Cabin" and "grab". SQLite
    // LIKE ignores ASCII case by default, and any % or _ inside name acts as a wildcard.
    final String _sql = "SELECT * from series_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL; concatenating NULL yields NULL, so LIKE matches no row.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new SeriesSearchQuery(this,_statement));
  }

  @Override
  void insertAll(List<Series> seriesList) {
    // All rows of the list go in under one transaction, so a failure on any row undoes every row
    // this call inserted.
    database.beginTransaction();
    try {
      insertAdapter.insert(seriesList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<Series>> getByCategory(String id) {
    final String _sql = "SELECT * from series_table where categoryId=? ORDER BY lastModified desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Equality with a bound NULL is never true, so a null id yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new SeriesCategoryQuery(this,_statement));
  }

  @Override
  Single<List<Series>> getLatest() {
    // Same ordering as getAll, cut to the first ten rows; a smaller table gives a shorter list.
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new SeriesLatestQuery(this,_statement));
  }
}
