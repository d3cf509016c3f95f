/*
 * Maps each Category onto the four parameters of an insert-or-replace statement, one row per
 * element when the DAO inserts a list.
 */
package com.mitaza.flash.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Category;

class VodCategoryInsertionAdapter extends EntityInsertionAdapter<Category> {
    final VodCategoryDaoImpl dao;

    VodCategoryInsertionAdapter(VodCategoryDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif binds an id of 0 as NULL. OR REPLACE makes a row whose key conflicts overwrite
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `vodCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        // Null strings and a null parentId are bound as SQL NULL explicitly rather than passed to
        // bindString or bindLong.
        if (value.getCategoryId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getCategoryName());
        }
        if (value.getParentId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.getParentId().intValue());
        }
    }
}
