/*
 * Runs the category query against the dao's database and turns each cursor row into a
 * LiveCategory, in cursor order. A Single built with this callable re-runs the same query object
 * on every subscription. That object goes back to Room's pool only when the callable is finalized.
 */
package com.mitaza.flash.database.livecat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.LiveCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LiveCatQueryCallable implements Callable<List<LiveCategory>> {
  LiveCatQueryCallable(LiveCatDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  final LiveCatDaoImpl dao;

  final RoomSQLiteQuery statement;

  @Override
  public List<LiveCategory> call() throws Exception {
    final Cursor _cursor = dao.database.query(statement);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here, and
      // the finally still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final List<LiveCategory> _result = new ArrayList<LiveCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final Integer _tmpParentId;
        // parentId is checked for NULL first, so a missing parent stays null rather than becoming
        // a number.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        // Any nonzero stored value reads as locked; for example 1 or 2 both give true.
        _tmpLocked = _tmp != 0;
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item = new LiveCategory(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpLocked,_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed on every path, including a throw partway through the loop, so no cursor leaks.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.release();
  }
}
