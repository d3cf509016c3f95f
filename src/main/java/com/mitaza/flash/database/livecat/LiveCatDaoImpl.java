/*
 * Room implementation of the category store over liveCat_table. Every write runs inside its own
 * transaction, using a statement helper built once in the constructor. getAll wraps its query in a
 * callable that a Single runs on subscription. replaceAll adds an outer transaction around the
 * delete and the insert.
 */
package com.mitaza.flash.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public final class LiveCatDaoImpl extends LiveCatDao {
  public LiveCatDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new LiveCatInsertionAdapter(this, database);
    this.updateAdapter = new LiveCatUpdateAdapter(this, database);
    this.deleteAllStatement = new LiveCatDeleteAllStatement(this, database);
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  @Override
  Single<List<LiveCategory>> getAll() {
    final String _sql = "SELECT * from liveCat_table ORDER BY orderId";
    // No bind arguments; the query runs only when the Single is subscribed, and the callable's
    // finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LiveCatQueryCallable(this, _statement));
  }

  @Override
  void deleteAll() {
    // Released in finally, after the transaction ends, so the shared compiled statement is handed
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  void insertAll(List<LiveCategory> itemList) {
    database.beginTransaction();
    try {
      // If any element's insert throws, success is never marked and the whole list rolls back.
      insertionAdapter.insert(itemList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void insert(LiveCategory category) {
    database.beginTransaction();
    try {
      // written through the UPDATE OR REPLACE adapter
      updateAdapter.handle(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void replaceAll(final List<LiveCategory> categories) {
    database.beginTransaction();
    try {
      // The delete and the insert each nest a transaction inside this one, so a failure in either
      // rolls back both.
      super.replaceAll(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
