/*
 * Binds a LiveStream to an insert-or-replace on the live-stream table, filling the fifteen
 * placeholders in the order of the column list. Nullable boxed fields are bound as SQL NULL rather
 * than unboxed, and the two flags become 1 or 0.
 */
package com.mitaza.flash.database.livestreams;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.LiveStream;

class LiveStreamInsertionAdapter extends EntityInsertionAdapter<LiveStream> {
  final LiveStreamDaoImpl dao;

  LiveStreamInsertionAdapter(final LiveStreamDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an id of 0 as NULL so SQLite picks a fresh row id; a nonzero id that
    // already exists makes REPLACE delete that row and insert this one.
    return "INSERT OR REPLACE INTO `live_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final LiveStream value) {
    stmt.bindLong(1, value.getId());
    // Integer fields are checked for null before bindLong, which takes a primitive long and would
    // throw a NullPointerException when unboxing a null.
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
    // A missing string goes in through bindNull, so the column holds SQL NULL.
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
    // Position 14 is favorite and 15 is locked; e.g. a favorite, unlocked stream binds 1 and 0.
    final int _tmp;
    _tmp = value.isFavorite() ? 1 : 0;
    stmt.bindLong(14, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isLocked() ? 1 : 0;
    stmt.bindLong(15, _tmp_1);
  }
}
