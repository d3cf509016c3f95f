/*
 * Supplies the SQL that removes every row of seriesCat_table, as a shared statement that deleteAll
 * acquires and releases around each use.
 */
package com.mitaza.flash.database.seriescat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesCatDeleteAllStatement extends SharedSQLiteStatement {
    final SeriesCatDaoImpl daoImpl;

    SeriesCatDeleteAllStatement(final SeriesCatDaoImpl daoImpl, RoomDatabase __db) {
        super(__db);
        this.daoImpl = daoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE from seriesCat_table";
    }
}
