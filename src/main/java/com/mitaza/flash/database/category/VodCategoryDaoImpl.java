package com.mitaza.flash.database.category;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.mitaza.flash.model.Category;

import e.a.v;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodCategoryDaoImpl extends VodCategoryDao {
    final h_2 database;

    private final d_2<Category> insertionAdapter;
    private final l deleteAllStatement;

    public VodCategoryDaoImpl(final h_2 __db) {
        this.database = __db;
        this.insertionAdapter = new VodCategoryInsertionAdapter(this, __db);
        this.deleteAllStatement = new VodCategoryDeleteAllStatement(this, __db);
    }

    // The batch insert runs in its own transaction; when called from replaceAll it nests inside
    // the outer one.
    void insert(final List<Category> categories) {
        this.database.b();
        try {
            this.insertionAdapter.a(categories);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    // The pooled statement is returned in finally, so it goes back to the pool even if the delete
    // fails.
    void deleteAll() {
        final f_2 _stmt = this.deleteAllStatement.a();
        this.database.b();
        try {
            _stmt.l();
            this.database.k();
        } finally {
            this.database.e();
            this.deleteAllStatement.a(_stmt);
        }
    }

    v<List<Category>> getAll() {
        // Rows come back in ascending row id order, which for ids assigned through nullif is
        // insertion order.
        final String _sql = "SELECT * from vodCat_table ORDER BY id asc";
        final k _statement = k.a(_sql, 0);
        return v.a(new VodCategoryQueryCallable(this, _statement));
    }

    // The delete and the insert commit together or not at all, so a failed insert keeps the old
    // categories.
    @Override
    void replaceAll(List<Category> categories) {
        this.database.b();
        try {
            super.replaceAll(categories);
            this.database.k();
        } finally {
            this.database.e();
        }
    }
}
