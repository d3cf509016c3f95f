/*
 * Runs the item-settings queries against a Room database: counting, loading by origin, two update
 * variants and inserts, each in its own transaction. The upsert overrides open an outer
 * transaction around the base-class logic, so the nested begin/end pairs in countByEntity, the
 * updates and insert join it, and an exception anywhere rolls back the whole call. Loading is
 * deferred until the returned Single is subscribed.
 */
package com.mitaza.flash.database.itemsettings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.ChannelSetting;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ItemSettingDao extends ItemSettingBaseDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement updateOrderFlagsStatement;

  private final SharedSQLiteStatement updateLockStatement;

  private final SharedSQLiteStatement deleteStatement;

  public ItemSettingDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ItemSettingInsertionAdapter(this, database);
    this.updateOrderFlagsStatement = new ItemSettingUpdateOrderFlagsStatement(this, database);
    this.updateLockStatement = new ItemSettingUpdateLockStatement(this, database);
    this.deleteStatement = new ItemSettingDeleteStatement(this, database);
  }

  @Override
  int countByEntity(final String entityId, final int origin) {
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?";
    // The pooled query is sized for two arguments and is released in the inner finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null entity id binds SQL NULL, and entityId = NULL is never true, so the count is 0 and an
    // upsert inserts instead of updating.
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, origin);
    database.beginTransaction();
    try {
      final Cursor _cursor = database.query(_statement);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<ChannelSetting>> loadByOrigin(final int origin) {
    final String _sql = "SELECT * from item_settings_table where origin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, origin);
    // The statement is not released here: the callable keeps it and releases it in finalize.
    // Nothing touches the database until the Single is subscribed, and each run builds a new list.
    return Single.fromCallable(new ItemSettingListCallable(this, _statement));
  }

  @Override
  void updateOrderAndLock(final int itemOrder, final boolean locked, final String entityId,
      final int origin) {
    final SupportSQLiteStatement _stmt = updateLockStatement.acquire();
    database.beginTransaction();
    try {
      // Arguments follow the SQL placeholder order (itemOrder, isLocked, origin, entityId), not
      // the parameter order; swapping origin and entityId would match no rows.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, itemOrder);
      _argIndex = 2;
      final int _tmp;
      _tmp = locked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, origin);
      _argIndex = 4;
      if (entityId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, entityId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release sits in the finally after endTransaction, so the statement returns to its holder
      // even when binding or execution throws.
      updateLockStatement.release(_stmt);
    }
  }

  @Override
  void updateOrderAndFlags(final int itemOrder, final boolean favorite, final boolean locked,
      final String entityId, final int origin) {
    final SupportSQLiteStatement _stmt = updateOrderFlagsStatement.acquire();
    database.beginTransaction();
    try {
      // Placeholders are itemOrder, isFavorite, isLocked, origin, entityId; e.g. (3, true, false,
      // origin 1, "x") binds 3, 1, 0, 1, "x".
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, itemOrder);
      _argIndex = 2;
      final int _tmp;
      _tmp = favorite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      final int _tmp_1;
      _tmp_1 = locked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, origin);
      _argIndex = 5;
      if (entityId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, entityId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateOrderFlagsStatement.release(_stmt);
    }
  }

  @Override
  void insert(final ChannelSetting itemSettings) {
    database.beginTransaction();
    try {
      // An id of 0 becomes NULL in the insert query, so SQLite assigns the row id.
      insertionAdapter.insert(itemSettings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void upsertAll(final List<ChannelSetting> itemSettings) {
    database.beginTransaction();
    try {
      // Every count, update and insert made by the loop nests in this transaction; an exception
      // skips setTransactionSuccessful and undoes the rows this call already wrote.
      super.upsertAll(itemSettings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void upsert(final ChannelSetting itemSettings) {
    database.beginTransaction();
    try {
      // The existence check and the write commit or roll back together.
      super.upsert(itemSettings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
