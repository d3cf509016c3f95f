/*
 * Maps the rows of a bound live-stream query to LiveStream objects, one per row in cursor order,
 * each time call runs. The statement belongs to this callable from construction and is released in
 * finalize rather than after each call, so the same query can run again. Nullable integer columns
 * stay null and the two flag columns read as booleans.
 */
package com.mitaza.flash.database.livestreams;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LiveStreamListCallable implements Callable<List<LiveStream>> {
  final LiveStreamDaoImpl dao;

  /**
   * Run as given; this class never binds or changes its arguments.
   */
  final RoomSQLiteQuery statement;

  LiveStreamListCallable(final LiveStreamDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public List<LiveStream> call() throws Exception {
    // The DAO's database field holds the Room database that runs the query.
    final Cursor cursor = dao.database.query(statement);
    try {
      // Indexes are resolved by column name once per call, before the loop, so reordering the
      // table's columns does not break the mapping; a missing column throws
      // IllegalArgumentException.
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
      // Presized to the row count; an empty result yields an empty list.
      final List<LiveStream> _result = new ArrayList<LiveStream>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LiveStream _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // num, streamId, tvArchive and tvArchiveDuration are checked with isNull first, so a SQL
        // NULL stays a null Integer instead of being read as a number.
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
        // Nonzero means true, so the 1 or 0 written by the insertion and update adapters
        // round-trip.
        _tmpFavorite = _tmp != 0;
        final boolean _tmpLocked;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_1 != 0;
        // Arguments are positional and follow the column read order; several neighbours share a
        // type (Strings, Integers), so a swap would compile and silently misplace values.
        _item = new LiveStream(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a column lookup or the constructor throws; the
      // statement itself stays held.
      cursor.close();
    }
  }
}
