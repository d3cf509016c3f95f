package com.mitaza.flash.database.seriescat;

import b.p.l;

import com.mitaza.flash.model.Category;

import e.a.v;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesCatDaoImpl extends SeriesCatDao {
    final b.p.h_2 database;

    private final b.p.d_2 __insertionAdapter;

    private final l __deleteAllStatement;

    public SeriesCatDaoImpl(b.p.h_2 __db) {
        this.database = __db;
        this.__insertionAdapter = new SeriesCatInsertionAdapter(this, __db);
        this.__deleteAllStatement = new SeriesCatDeleteAllStatement(this, __db);
    }

    // Inserts the whole list in one transaction; k() marks success before e() ends it, so an
    // exception rolls every row back.
    @Override
    void insertAll(List<Category> list) {
        database.b();
        try {
            __insertionAdapter.a(list);
            database.k();
        } finally {
            database.e();
        }
    }

    @Override
    void deleteAll() {
        // The statement is taken before the transaction and handed back in finally, so it is
        // returned even on failure.
        final b.q.a.f_2 stmt = __deleteAllStatement.a();
        database.b();
        try {
            stmt.l();
            database.k();
        } finally {
            database.e();
            __deleteAllStatement.a(stmt);
        }
    }

    // Wraps delete and insert in one outer transaction so readers never see the table empty
    // between the two steps; the nested calls join it.
    @Override
    void replaceAll(List<Category> list) {
        database.b();
        try {
            super.replaceAll(list);
            database.k();
        } finally {
            database.e();
        }
    }

    @Override
    v<List<Category>> queryAll() {
        // Sorted by id, so rows come back in insertion order for auto-assigned ids.
        final String _sql = "SELECT * from seriesCat_table ORDER BY id asc";
        final b.p.k _statement = b.p.k.a(_sql, 0);
        // Deferred: nothing runs until the single is subscribed.
        return v.a(new SeriesCatQueryCallable(this, _statement));
    }
}
