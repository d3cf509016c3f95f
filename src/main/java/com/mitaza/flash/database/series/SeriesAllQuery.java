/*
 * Turns every row of series_table, ordered by lastModified descending, into a list of Series
 * objects. SeriesDaoImpl.getAll builds the statement and wraps this callable in
 * Single.fromCallable, so call() runs once for each subscription, on whatever thread subscribes.
 * Column positions are looked up by name once per call. Each row is then read into sixteen values
 * and passed to the Series constructor. The cursor is closed before call() returns. The statement
 * is not closed there, so the same bound query serves later subscriptions.
 */
package com.mitaza.flash.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SeriesAllQuery implements Callable<List<Series>> {
  /**
   * Gives access to the DAO's package-private database field, which opens the cursor.
   */
  final SeriesDaoImpl daoImpl;

  /**
   * Arrives already prepared by SeriesDaoImpl; call() only runs it.
   */
  final RoomSQLiteQuery statement;

  SeriesAllQuery(SeriesDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Series> call() throws Exception {
    // Opened outside the try, so if the query itself fails there is no cursor to close.
    final Cursor cursor = daoImpl.database.query(statement);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so a schema
      // mismatch fails the whole call before any row is read.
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
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<Series> _result = new ArrayList<Series>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Series _item;
        final int _tmpId;
        // Read as a primitive int with no null check.
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // num, seriesId and rating5based are tested with isNull first because a primitive getter
        // cannot return null; a NULL num therefore stays null instead of becoming a number.
        if (cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        // Text columns need no check, since getString returns null for a NULL value.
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
        // The arguments are positional, so swapping two String values would still compile but
        // would put data into the wrong fields.
        _item = new Series(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception thrown while reading.
      cursor.close();
    }
  }

  // Releases the query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
