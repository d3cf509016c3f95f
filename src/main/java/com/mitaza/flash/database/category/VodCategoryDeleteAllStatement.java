/*
 * Supplies the one SQL statement that removes every row of the category table; the DAO compiles it
 * once and shares it through acquire and release.
 */
package com.mitaza.flash.database.category;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class VodCategoryDeleteAllStatement extends SharedSQLiteStatement {
    final VodCategoryDaoImpl dao;

    VodCategoryDeleteAllStatement(VodCategoryDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE from vodCat_table";
    }
}
