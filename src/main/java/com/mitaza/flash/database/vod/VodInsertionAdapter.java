/*
 * Maps a Movie's fourteen fields onto the parameters of an insert-or-replace statement for
 * vod_table, which Room's EntityInsertionAdapter executes once per entity.
 */
package com.mitaza.flash.database.vod;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Movie;

class VodInsertionAdapter extends EntityInsertionAdapter<Movie> {
  final VodDaoImpl dao;

  VodInsertionAdapter(VodDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, letting SQLite assign the key when id is an integer
    // primary key; a row whose key already exists is replaced rather than rejected.
    return "INSERT OR REPLACE INTO `vod_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Movie value) {
    // Parameter positions follow the column list above: id is 1, num is 2, and so on through
    // favorite at 14.
    stmt.bindLong(1, value.getId());
    // bindLong takes a primitive and bindString rejects null, so every null field goes through
    // bindNull; for example, a num of 7 binds 7 and a null num binds SQL NULL.
    if (value.getNum() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getNum());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getStreamType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStreamType());
    }
    if (value.getStreamId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getStreamId());
    }
    if (value.getStreamIcon() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getStreamIcon());
    }
    if (value.getRating() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getRating());
    }
    if (value.getRating5based() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getRating5based());
    }
    if (value.getAdded() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getAdded());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCategoryId());
    }
    if (value.getContainerExtension() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getContainerExtension());
    }
    if (value.getCustomSid() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCustomSid());
    }
    if (value.getDirectSource() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getDirectSource());
    }
    final int _tmp;
    // Stored as 1 or 0, since SQLite has no boolean column type.
    _tmp = value.isFavorite() ? 1 : 0;
    stmt.bindLong(14, _tmp);
  }
}
