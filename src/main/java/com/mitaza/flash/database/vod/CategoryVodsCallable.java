/*
 * Executes a prepared Room query on the vod dao's database and converts every cursor row into a
 * Movie, keeping the cursor's row order. The statement's SQL and bindings are set by whoever
 * creates it; this class only reads the fourteen columns it expects by name. Each call re-runs the
 * query.
 */
package com.mitaza.flash.database.vod;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CategoryVodsCallable implements Callable<List<Movie>> {
  CategoryVodsCallable(VodDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  final VodDaoImpl dao;

  final RoomSQLiteQuery statement;

  @Override
  public List<Movie> call() throws Exception {
    // The query runs synchronously on whatever thread calls call(); a Single built from this
    // callable decides which thread that is.
    final Cursor _cursor = dao.database.query(statement);
    try {
      // Looking up indexes by name once, before the loop, avoids repeating the search for each
      // row; a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("streamType");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("streamId");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("streamIcon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("containerExtension");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("customSid");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("directSource");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      // getCount only presizes the list; an empty result returns an empty list, never null.
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Movie _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // num and streamId are the only nullable integers, so NULL is tested first to keep them
        // null rather than a number.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        // Text columns use getString directly, which yields null for SQL NULL.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        final String _tmpRating5based;
        _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Any nonzero stored value means favorite; 0 means not.
        _tmpFavorite = _tmp != 0;
        // Argument order must match the Movie constructor exactly, because the adjacent String
        // parameters would accept a swap silently.
        _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed even if mapping throws, so the cursor is not leaked.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Returns the pooled query object only when the garbage collector finalizes this callable, so
    // it stays valid across repeated subscriptions.
    statement.release();
  }
}
