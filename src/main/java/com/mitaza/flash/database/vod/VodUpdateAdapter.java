/*
 * Binds a Movie to an update statement that rewrites all fourteen columns of the vod_table row
 * whose id matches; Room's EntityDeletionOrUpdateAdapter executes it and counts the affected rows.
 */
package com.mitaza.flash.database.vod;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Movie;

class VodUpdateAdapter extends EntityDeletionOrUpdateAdapter<Movie> {
  final VodDaoImpl dao;

  VodUpdateAdapter(VodDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Fifteen parameters: fourteen SET values plus the id in WHERE. OR REPLACE removes any other
    // row the new values would collide with on a unique key; when no row has the id, nothing
    // changes.
    return "UPDATE OR REPLACE `vod_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`favorite` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Movie value) {
    // Parameters 1 to 14 follow the SET list in order: id, num, name, and so on through favorite.
    stmt.bindLong(1, value.getId());
    // Null fields are routed to bindNull, since bindLong needs a primitive and bindString rejects
    // null.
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
    // favorite is written as 1 or 0.
    _tmp = value.isFavorite() ? 1 : 0;
    stmt.bindLong(14, _tmp);
    // The id appears again for the WHERE clause, so a Movie with id 12 updates only row 12.
    stmt.bindLong(15, value.getId());
  }
}
