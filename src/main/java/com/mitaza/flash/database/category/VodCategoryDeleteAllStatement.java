package com.mitaza.flash.database.category;

import b.p.h_2;
import b.p.l;

/**
 * Clears every row in vodCat_table; used by deleteAll.
 */
class VodCategoryDeleteAllStatement extends l {
    final VodCategoryDaoImpl dao;

    VodCategoryDeleteAllStatement(VodCategoryDaoImpl dao, h_2 __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "DELETE from vodCat_table";
    }
}
