package com.mitaza.flash.database.seriescat;

import b.p.l;

/**
 * Reusable statement that empties seriesCat_table.
 */
class SeriesCatDeleteAllStatement extends l {
    final SeriesCatDaoImpl daoImpl;

    SeriesCatDeleteAllStatement(final SeriesCatDaoImpl daoImpl, b.p.h_2 __db) {
        super(__db);
        this.daoImpl = daoImpl;
    }

    @Override
    public String c() {
        return "DELETE from seriesCat_table";
    }
}
