/*
 * Turns each Category into a row of seriesCat_table: createQuery gives the insert SQL and bind
 * fills its four placeholders from one Category.
 */
package com.mitaza.flash.database.seriescat;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import com.mitaza.flash.model.Category;

class SeriesCatInsertionAdapter extends EntityInsertionAdapter<Category> {
    final SeriesCatDaoImpl daoImpl;

    SeriesCatInsertionAdapter(final SeriesCatDaoImpl daoImpl, RoomDatabase __db) {
        super(__db);
        this.daoImpl = daoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique constraint replace the existing one,
        // and nullif(?, 0) stores an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `seriesCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }

    /**
     * @param stmt     The SQLite statement to bind the parameters on
     * @param category The category to set in the statement
     */
    @Override
    public void bind(final SupportSQLiteStatement stmt, final Category category) {
        stmt.bindLong(1, category.getId());
        // Each nullable column binds NULL when the value is absent, because bindString does not
        // accept null.
        if (category.getCategoryId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, category.getCategoryId());
        }
        if (category.getCategoryName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, category.getCategoryName());
        }
        if (category.getParentId() == null) {
            stmt.bindNull(4);
        } else {
            // parentId is bound as a long from its int value, so a null parentId is stored as NULL
            // rather than 0.
            stmt.bindLong(4, category.getParentId().intValue());
        }
    }
}
