package com.mitaza.flash.database.vod;

import b.p.c_2;
import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.mitaza.flash.model.Movie;

import e.a.v;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDaoImpl extends VodDao {


    final h_2 database;
    private final d_2<Movie> insertionAdapter;
    private final c_2<Movie> deletionAdapter;
    private final l deleteAllStatement;

    public VodDaoImpl(final h_2 __db) {
        this.database = __db;
        this.insertionAdapter = new VodInsertionAdapter(this, __db);
        this.deletionAdapter = new VodUpdateAdapter(this, __db);
        this.deleteAllStatement = new VodDeleteAllStatement(this, __db);
    }

    // Inserts the whole list inside one transaction, so a failure partway through leaves none of
    // the rows committed.
    void insertAll(final List<Movie> categories) {
        this.database.b();
        try {
            this.insertionAdapter.a(categories);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    // The compiled DELETE statement is acquired before the transaction and handed back in finally,
    // even when execution throws.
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

    // Wraps the base-class delete-then-insert in an outer transaction so readers never see an
    // empty table between the two steps.
    @Override
    void replaceAll(final List<Movie> vods) {
        this.database.b();
        try {
            super.replaceAll(vods);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    v<List<Movie>> getAll() {
        // Newest ten rows by the added column; added is read as a string, so ordering follows text
        // comparison.
        final String _sql = "SELECT * from vod_table ORDER BY added desc limit 10";
        final k _statement = k.a(_sql, 0);
        return v.a(new RecentVodsCallable(this, _statement));
    }

    v<Movie> getFirst() {
        final String _sql = "SELECT * from vod_table ORDER BY added desc limit 1";
        final k _statement = k.a(_sql, 0);
        return v.a(new LatestVodCallable(this, _statement));
    }

    v<List<Movie>> getByType(final String inName) {
        // Substring match: a name of "ab" matches any row whose name contains "ab". A null name is
        // bound as NULL, and the LIKE then matches no rows.
        final String _sql = "SELECT * from vod_table where name LIKE '%'|| ? || '%'";
        final k _statement = k.a(_sql, 1);
        if (inName == null) {
            _statement.a(1);
        } else {
            _statement.a(1, inName);
        }
        return v.a(new VodSearchCallable(this, _statement));
    }

    v<List<Movie>> getByCategory(final String inCatId) {
        // A null category id binds NULL, and "categoryId = NULL" is never true, so the result is
        // an empty list.
        final String _sql = "SELECT * from vod_table where categoryId=? ORDER BY added desc";
        final k _statement = k.a(_sql, 1);
        if (inCatId == null) {
            _statement.a(1);
        } else {
            _statement.a(1, inCatId);
        }
        return v.a(new VodByCategoryCallable(this, _statement));
    }


}
