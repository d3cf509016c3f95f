package com.mitaza.flash.database.seriescat;

import com.mitaza.flash.model.Category;

/**
 * Binds one Category to the insert statement; parameter positions 1 to 4 follow the column order
 * in the SQL text.
 */
class SeriesCatInsertionAdapter extends b.p.d_2<Category> {
    final SeriesCatDaoImpl daoImpl;

    SeriesCatInsertionAdapter(final SeriesCatDaoImpl daoImpl, b.p.h_2 __db) {
        super(__db);
        this.daoImpl = daoImpl;
    }

    @Override
    public String c() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; OR REPLACE
        // overwrites a row whose key already exists.
        return "INSERT OR REPLACE INTO `seriesCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }

    /**
     * @param stmt     The SQLite statement to bind the parameters on
     * @param category The category to set in the statement
     */
    @Override
    public void a(final b.q.a.f_2 stmt, final Category category) {
        // The id is a primitive int and is always bound; 0 is mapped to NULL by the SQL.
        stmt.a(1, category.getId());
        // Null fields are bound as SQL NULL rather than passed to the typed binder.
        if (category.getCategoryId() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, category.getCategoryId());
        }
        if (category.getCategoryName() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, category.getCategoryName());
        }
        if (category.getParentId() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, category.getParentId().intValue());
        }
    }
}
