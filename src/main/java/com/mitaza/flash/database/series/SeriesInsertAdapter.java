/*
 * Supplies Room with the insert statement for series_table and binds each Series field to it.
 * EntityInsertionAdapter compiles the statement from createQuery and calls bind once per entity,
 * which lets SeriesDaoImpl.insertAll pass a whole list. With INSERT OR REPLACE, a row that
 * conflicts with a stored row on a unique constraint replaces it instead of failing the batch.
 */
package com.mitaza.flash.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Series;

/**
 * Binds one Series to the 16 placeholders of the insert statement, in the column order given by
 * createQuery().
 */
class SeriesInsertAdapter extends EntityInsertionAdapter<Series> {
  final SeriesDaoImpl daoImpl;

  SeriesInsertAdapter(SeriesDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  // An id of 0 is stored as null so that SQLite assigns a new one.
  @Override
  public String createQuery() {
    // Column names are backquoted, so cast, which is an SQL keyword, works as a column name.
    return "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Series value) {
    // The id is bound without a null branch, unlike every other field.
    stmt.bindLong(1, value.getId());
    // Each nullable field binds SQL NULL when absent; the positions 2 to 16 must stay aligned with
    // the column list in createQuery().
    if (value.getNum() == null) {
      stmt.bindNull(2);
    } else {
      // num and seriesId are Integer values bound through bindLong.
      stmt.bindLong(2, value.getNum());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getSeriesId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getSeriesId());
    }
    if (value.getCover() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCover());
    }
    if (value.getPlot() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPlot());
    }
    if (value.getCast() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCast());
    }
    if (value.getDirector() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getDirector());
    }
    if (value.getGenre() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getGenre());
    }
    if (value.getReleaseDate() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getReleaseDate());
    }
    if (value.getLastModified() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getLastModified());
    }
    if (value.getRating() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getRating());
    }
    if (value.getRating5based() == null) {
      stmt.bindNull(13);
    } else {
      // rating5based is the only field bound as a double; rating is bound as text.
      stmt.bindDouble(13, value.getRating5based());
    }
    if (value.getYoutubeTrailer() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getYoutubeTrailer());
    }
    if (value.getEpisodeRunTime() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getEpisodeRunTime());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(16);
    } else {
      // Placeholder 16 is the last one; adding a column means extending the column list, the
      // VALUES list and this sequence together.
      stmt.bindString(16, value.getCategoryId());
    }
  }
}
