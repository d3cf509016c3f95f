/*
 * Reads the rows of series_table whose categoryId equals the bound id, newest lastModified first,
 * and maps each row to a Series. SeriesDaoImpl.getByCategory binds the id before handing the
 * statement to this callable inside Single.fromCallable. Because of that, call() runs the query
 * anew on each subscription, on the subscriber's thread. Column indexes are resolved by name once.
 * Every row then fills sixteen values in the order the Series constructor takes them. The cursor
 * is closed before returning. The bound statement stays usable for later subscriptions.
 */
package com.mitaza.flash.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SeriesCategoryQuery implements Callable<List<Series>> {
  /**
   * Supplies the DAO's package-private database, on which the cursor is opened.
   */
  final SeriesDaoImpl daoImpl;

  /**
   * Bound with the category id by the DAO before construction; call() does not rebind it.
   */
  final RoomSQLiteQuery statement;

  SeriesCategoryQuery(SeriesDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Series> call() throws Exception {
    // Created before the try, so a failing query has no cursor left to close.
    final Cursor cursor = daoImpl.database.query(statement);
    try {
      // Throws IllegalArgumentException when a column is absent from the result, which aborts the
      // call before the first row.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = cursor.getColumnIndexOrThrow("seriesId");
      final int _cursorIndexOfCover = cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfPlot = cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = cursor.getColumnIndexOrThrow("lastModified");
      final int _cursorIndexOfRating = cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = cursor.getColumnIndexOrThrow("rating5based");
      final int _cursorIndexOfYoutubeTrailer = cursor.getColumnIndexOrThrow("youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = cursor.getColumnIndexOrThrow("episodeRunTime");
      final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("categoryId");
      // Sized to the row count; with no matching category the list is empty rather than null.
      final List<Series> _result = new ArrayList<Series>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Series _item;
        final int _tmpId;
        // The id column is taken as a plain int without a null test.
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // Nullable numeric columns go through isNull because getInt and getDouble return
        // primitives; this keeps SQL NULL as a null Integer or Double.
        if (cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        // getString already returns null for NULL, so string columns are read directly.
        _tmpName = cursor.getString(_cursorIndexOfName);
        final Integer _tmpSeriesId;
        if (cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = cursor.getInt(_cursorIndexOfSeriesId);
        }
        final String _tmpCover;
        _tmpCover = cursor.getString(_cursorIndexOfCover);
        final String _tmpPlot;
        _tmpPlot = cursor.getString(_cursorIndexOfPlot);
        final String _tmpCast;
        _tmpCast = cursor.getString(_cursorIndexOfCast);
        final String _tmpDirector;
        _tmpDirector = cursor.getString(_cursorIndexOfDirector);
        final String _tmpGenre;
        _tmpGenre = cursor.getString(_cursorIndexOfGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = cursor.getString(_cursorIndexOfReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = cursor.getString(_cursorIndexOfLastModified);
        final String _tmpRating;
        _tmpRating = cursor.getString(_cursorIndexOfRating);
        final Double _tmpRating5based;
        if (cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = cursor.getDouble(_cursorIndexOfRating5based);
        }
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = cursor.getString(_cursorIndexOfYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = cursor.getString(_cursorIndexOfEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
        // Values are matched to the constructor by position only; the order must follow the Series
        // constructor exactly.
        _item = new Series(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor whether the loop finishes or throws.
      cursor.close();
    }
  }

  // Releases the query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
