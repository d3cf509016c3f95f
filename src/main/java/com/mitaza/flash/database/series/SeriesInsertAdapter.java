package com.mitaza.flash.database.series;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.mitaza.flash.model.Series;

/**
 * Binds one Series to the 16 placeholders of the insert statement, in the column order given by
 * c().
 */
class SeriesInsertAdapter extends d_2<Series> {
  final SeriesDaoImpl daoImpl;

  SeriesInsertAdapter(SeriesDaoImpl daoImpl, h_2 database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  // An id of 0 is stored as null so that SQLite assigns a new one.
  @Override
  public String c() {
    // INSERT OR REPLACE means a row whose id already exists is overwritten, not rejected, so
    // reinserting a list never fails on duplicate ids.
    return "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, Series value) {
    // id is a primitive and always bound; the nullif in the SQL turns 0 into null.
    stmt.a(1, value.getId());
    // Each nullable field binds SQL NULL when absent; the positions 2 to 16 must stay aligned with
    // the column list in c().
    if (value.getNum() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getNum());
    }
    if (value.getName() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getName());
    }
    if (value.getSeriesId() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getSeriesId());
    }
    if (value.getCover() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getCover());
    }
    if (value.getPlot() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getPlot());
    }
    if (value.getCast() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getCast());
    }
    if (value.getDirector() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getDirector());
    }
    if (value.getGenre() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getGenre());
    }
    if (value.getReleaseDate() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.getReleaseDate());
    }
    if (value.getLastModified() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.getLastModified());
    }
    if (value.getRating() == null) {
      stmt.a(12);
    } else {
      stmt.a(12, value.getRating());
    }
    if (value.getRating5based() == null) {
      stmt.a(13);
    } else {
      stmt.a(13, value.getRating5based());
    }
    if (value.getYoutubeTrailer() == null) {
      stmt.a(14);
    } else {
      stmt.a(14, value.getYoutubeTrailer());
    }
    if (value.getEpisodeRunTime() == null) {
      stmt.a(15);
    } else {
      stmt.a(15, value.getEpisodeRunTime());
    }
    if (value.getCategoryId() == null) {
      stmt.a(16);
    } else {
      stmt.a(16, value.getCategoryId());
    }
  }
}
