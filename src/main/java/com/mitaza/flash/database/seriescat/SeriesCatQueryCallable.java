/*
 * Runs the prepared select when the Single subscribes and maps each cursor row to a Category,
 * keeping the order the query returns (ascending id). Column positions are looked up once by name
 * before the loop. The cursor is closed even when mapping throws, and the RoomSQLiteQuery is
 * released only when this callable is finalized.
 */
package com.mitaza.flash.database.seriescat;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.mitaza.flash.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SeriesCatQueryCallable implements Callable<List<Category>> {
    final SeriesCatDaoImpl daoImpl;
    final RoomSQLiteQuery roomSql;

    SeriesCatQueryCallable(final SeriesCatDaoImpl daoImpl, RoomSQLiteQuery roomSql) {
        this.daoImpl = daoImpl;
        this.roomSql = roomSql;
    }

    @Override
    public List<Category> call() throws Exception {
        final Cursor cursor = daoImpl.database.query(roomSql);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException at once if the result lacks a
            // column, instead of reading from index -1.
            final int idColumnIndex = cursor.getColumnIndexOrThrow("id");
            final int categoryIdColumnIndex = cursor.getColumnIndexOrThrow("categoryId");
            final int categoryNameColumnIndex = cursor.getColumnIndexOrThrow("categoryName");
            final int parentIdColumnIndex = cursor.getColumnIndexOrThrow("parentId");
            // Sized to the row count, so the list does not regrow; an empty table yields an empty
            // list, not null.
            final List<Category> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Category _item;
                final int _tmpId;
                _tmpId = cursor.getInt(idColumnIndex);
                final String _tmpCategoryId;
                _tmpCategoryId = cursor.getString(categoryIdColumnIndex);
                final String _tmpCategoryName;
                _tmpCategoryName = cursor.getString(categoryNameColumnIndex);
                final Integer _tmpParentId;
                // parentId is the one nullable int read here; getInt would turn NULL into 0, so
                // isNull keeps it null.
                if (cursor.isNull(parentIdColumnIndex)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = cursor.getInt(parentIdColumnIndex);
                }
                _item = new Category(_tmpId, _tmpCategoryId, _tmpCategoryName, _tmpParentId);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        roomSql.release();
    }
}
