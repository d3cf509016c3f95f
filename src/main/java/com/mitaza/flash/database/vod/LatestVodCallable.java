/*
 * Reads the newest movie row for a Single. When called, it runs the bound query and maps the first
 * cursor row into a Movie. If there is no row it throws EmptyResultSetException, which the Single
 * reports as an error. The cursor is closed in finally once the query has returned, while the
 * pooled query is released only on garbage collection.
 */
package com.mitaza.flash.database.vod;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.Movie;

import java.util.concurrent.Callable;

class LatestVodCallable implements Callable<Movie> {
    final VodDaoImpl dao;
    final RoomSQLiteQuery statement;

    LatestVodCallable(VodDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected void finalize() {
        // Release waits until finalize so the same bound query can serve every subscription of the
        // Single, with each call rerunning it.
        this.statement.release();
    }

    @Override
    public Movie call() throws Exception {
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            Movie result;
            Integer _tmpStreamId;
            // Every column index is resolved by name before any row is read. A schema missing any
            // of these fourteen columns fails with IllegalArgumentException, even when the table
            // is empty.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfStreamNum = _cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("streamType");
            int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("streamId");
            int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("streamIcon");
            int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            int _cursorIndexOfRating5Based = _cursor.getColumnIndexOrThrow("rating5based");
            int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("containerExtension");
            int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("customSid");
            int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("directSource");
            int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("favorite");
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                // num and streamId are nullable Integers, so isNull is checked before getInt,
                // which cannot express a missing value.
                Integer _tmpNum = _cursor.isNull(_cursorIndexOfStreamNum) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStreamNum));
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = Integer.valueOf(_cursor.getInt(_cursorIndexOfStreamId));
                }
                String _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                String _tmpRating = _cursor.getString(_cursorIndexOfRating);
                String _tmpRating5Based = _cursor.getString(_cursorIndexOfRating5Based);
                String _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                String _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                String _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                String _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                String _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                // favorite is read as an integer and any nonzero value means true; for example 1
                // gives true and 0 gives false.
                boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFav) != 0;
                result = new Movie(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpRating, _tmpRating5Based, _tmpAdded, _tmpCategoryId, _tmpContainerExtension, _tmpCustomSid, _tmpDirectSource, _tmpFavorite);
            } else {
                result = null;
            }
            if (result != null) {
                return result;
            }
            // Reached only when the cursor had no row. On an empty vod table the message ends with
            // the query text, and VodViewModel's logError receives it.
            throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
        } finally {
            _cursor.close();
        }
    }
}
