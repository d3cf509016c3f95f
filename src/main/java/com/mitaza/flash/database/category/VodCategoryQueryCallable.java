/*
 * When called, runs the category query and maps every cursor row to a Category, keeping the
 * query's order. Single.fromCallable calls it once per subscription, so each subscriber gets a
 * fresh read.
 */
package com.mitaza.flash.database.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.mitaza.flash.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class VodCategoryQueryCallable implements Callable<List<Category>> {
    final VodCategoryDaoImpl dao;
    final RoomSQLiteQuery statement;

    VodCategoryQueryCallable(VodCategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected void finalize() {
        // The pooled query is returned only when this object is garbage collected, so it stays
        // bound and can be rerun on every subscription.
        this.statement.release();
    }

    @Override
    public List<Category> call() throws Exception {
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            // Column positions are looked up by name once before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
            int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            List<Category> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // parentId is checked with isNull first, so a NULL column becomes a null Integer
                // rather than a number.
                Category _item = new Category(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfParentId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfParentId)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
