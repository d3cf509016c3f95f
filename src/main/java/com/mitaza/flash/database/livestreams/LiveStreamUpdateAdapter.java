/*
 * Binds a LiveStream to an update that rewrites every column of the row with the same id.
 * Positions 1 to 15 set the columns in list order and position 16 repeats the id for the WHERE
 * clause, so the id itself is rewritten to its current value. A stream whose id matches no row
 * changes nothing.
 */
package com.mitaza.flash.database.livestreams;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.LiveStream;

class LiveStreamUpdateAdapter extends EntityDeletionOrUpdateAdapter<LiveStream> {
  final LiveStreamDaoImpl dao;

  LiveStreamUpdateAdapter(final LiveStreamDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // UPDATE OR REPLACE means a uniqueness conflict caused by the new values deletes the
    // conflicting row rather than failing the update. Unlike the insert, an id of 0 is not turned
    // into NULL here, so it only matches a row stored with id 0.
    return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final LiveStream value) {
    stmt.bindLong(1, value.getId());
    // Null boxed values are bound as NULL, overwriting whatever the column held.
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
    if (value.getEpgChannelId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getEpgChannelId());
    }
    if (value.getAdded() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getAdded());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getCategoryId());
    }
    if (value.getCustomSid() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCustomSid());
    }
    if (value.getTvArchive() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getTvArchive());
    }
    if (value.getDirectSource() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getDirectSource());
    }
    if (value.getTvArchiveDuration() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getTvArchiveDuration());
    }
    final int _tmp;
    _tmp = value.isFavorite() ? 1 : 0;
    stmt.bindLong(14, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isLocked() ? 1 : 0;
    stmt.bindLong(15, _tmp_1);
    // Same value as position 1; this one selects the row, while position 1 only rewrites the id
    // unchanged.
    stmt.bindLong(16, value.getId());
  }
}
