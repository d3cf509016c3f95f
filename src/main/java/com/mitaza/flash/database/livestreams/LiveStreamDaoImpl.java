/*
 * Room implementation of LiveStreamBaseDao for live_table. Writes run synchronously inside
 * database transactions that commit only if the work returns normally. Reads bind their arguments
 * into a RoomSQLiteQuery and wrap it in a Single. The query runs each time the Single is
 * subscribed to, which ChannelViewModel does on the io scheduler.
 */
package com.mitaza.flash.database.livestreams;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.LiveStream;

import io.reactivex.Single;

import java.util.List;

public final class LiveStreamDaoImpl extends LiveStreamBaseDao {
  /**
   * The final fields declared below are all assigned here. Each adapter and statement is given
   * this DAO and the database.
   */
  public LiveStreamDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new LiveStreamInsertionAdapter(this, database);
    this.updateAdapter = new LiveStreamUpdateAdapter(this, database);
    this.deleteAllStatement = new LiveStreamDeleteAllStatement(this, database);
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter<LiveStream> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<LiveStream> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  @Override
  void deleteAll() {
    // The shared statement is reused across calls, so it is acquired here and returned in the
    // finally block.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete ran, so an exception rolls it back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, even when the delete throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  Single<List<LiveStream>> getAll() {
    final String _sql = "SELECT * from live_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LiveStreamListCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getByName(String name) {
    // Substring match built by SQL concatenation, for example "sport" matches "Eurosport 1".
    final String _sql = "SELECT * from live_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      // A null name makes the pattern NULL in SQL, so LIKE matches no rows.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // Search results go through their own callable type; the other queries share
    // LiveStreamListCallable.
    return Single.fromCallable(new LiveStreamSearchCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getByCategory(String categoryId) {
    final String _sql = "SELECT * from live_table where categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      // categoryId=NULL is never true in SQL, so a null id returns no channels.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    return Single.fromCallable(new LiveStreamListCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getAllSorted() {
    // Ordered by the num column, in ascending order.
    final String _sql = "SELECT * from live_table ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LiveStreamListCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getFavorites() {
    // favorite is stored as an integer flag, so 1 selects favorite channels.
    final String _sql = "SELECT * from live_table where favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LiveStreamListCallable(this, _statement));
  }

  @Override
  void insertAll(List<LiveStream> channels) {
    // The whole list is inserted in one transaction, so a failure leaves none of it.
    database.beginTransaction();
    try {
      insertionAdapter.insert(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void insert(LiveStream channel) {
    database.beginTransaction();
    try {
      // written through the UPDATE OR REPLACE adapter
      updateAdapter.handle(channel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void replaceAll(final List<LiveStream> streams) {
    // Whatever the base replaceAll does runs as one transaction, committed only if it returns
    // normally.
    database.beginTransaction();
    try {
      super.replaceAll(streams);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
