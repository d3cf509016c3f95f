package com.mitaza.flash.database.category;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.mitaza.flash.model.Category;

/**
 * INSERT OR REPLACE overwrites an existing row with the same key.
 */
class VodCategoryInsertionAdapter extends d_2<Category> {
    final VodCategoryDaoImpl dao;

    VodCategoryInsertionAdapter(VodCategoryDaoImpl dao, h_2 __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id for unsaved
        // categories.
        return "INSERT OR REPLACE INTO `vodCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void a(f_2 stmt, Category value) {
        stmt.a(1, value.getId());
        if (value.getCategoryId() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getCategoryName());
        }
        // parentId is nullable; NULL is bound explicitly instead of unboxing a null Integer.
        if (value.getParentId() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getParentId().intValue());
        }
    }
}
