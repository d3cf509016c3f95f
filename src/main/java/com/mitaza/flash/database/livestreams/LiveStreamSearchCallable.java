/*
 * Runs a name-search query over the live-stream table on each call and returns every row it yields
 * as a LiveStream, keeping the cursor's row order. The query is run exactly as handed in, and the
 * callable keeps it until finalize releases it, so one instance can be called more than once.
 */
package com.mitaza.flash.database.livestreams;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same row mapping as LiveStreamListCallable, for the search by name; each Single owns its own
 * statement.
 */
class LiveStreamSearchCallable implements Callable<List<LiveStream>> {
  final LiveStreamDaoImpl dao;

  /**
   * Kept for the lifetime of this object, because call may run more than once.
   */
  final RoomSQLiteQuery statement;

  LiveStreamSearchCallable(final LiveStreamDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    // Release is tied to garbage collection of this callable rather than to the end of call.
    statement.release();
  }

  @Override
  public List<LiveStream> call() throws Exception {
    // Runs synchronously on the calling thread, so the subscribing scheduler decides where the
    // search happens.
    final Cursor cursor = dao.database.query(statement);
    try {
      // Looked up by name on each call; a query that does not return all fifteen columns fails
      // here with IllegalArgumentException before any row is mapped.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = cursor.getColumnIndexOrThrow("streamType");
      final int _cursorIndexOfStreamId = cursor.getColumnIndexOrThrow("streamId");
      final int _cursorIndexOfStreamIcon = cursor.getColumnIndexOrThrow("streamIcon");
      final int _cursorIndexOfEpgChannelId = cursor.getColumnIndexOrThrow("epgChannelId");
      final int _cursorIndexOfAdded = cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomSid = cursor.getColumnIndexOrThrow("customSid");
      final int _cursorIndexOfTvArchive = cursor.getColumnIndexOrThrow("tvArchive");
      final int _cursorIndexOfDirectSource = cursor.getColumnIndexOrThrow("directSource");
      final int _cursorIndexOfTvArchiveDuration = cursor.getColumnIndexOrThrow("tvArchiveDuration");
      final int _cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfLocked = cursor.getColumnIndexOrThrow("locked");
      // A search with no hits returns an empty list, so subscribers see success rather than an
      // error.
      final List<LiveStream> _result = new ArrayList<LiveStream>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LiveStream _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // isNull guards the four Integer columns (num, streamId, tvArchive, tvArchiveDuration), so
        // a NULL there stays null.
        if (cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        _tmpName = cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = cursor.getString(_cursorIndexOfEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCustomSid;
        _tmpCustomSid = cursor.getString(_cursorIndexOfCustomSid);
        final Integer _tmpTvArchive;
        if (cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = cursor.getInt(_cursorIndexOfTvArchive);
        }
        final String _tmpDirectSource;
        _tmpDirectSource = cursor.getString(_cursorIndexOfDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfFavorite);
        // Any nonzero stored value counts as true.
        _tmpFavorite = _tmp != 0;
        final boolean _tmpLocked;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_1 != 0;
        // The constructor takes fifteen positional values in column order; keep this call in step
        // with LiveStreamListCallable and the adapters when a column is added.
        _item = new LiveStream(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed whether mapping succeeds or throws; the statement is not.
      cursor.close();
    }
  }
}
