/*
 * Implements the Category store on a RoomDatabase. Inserts and deletes run through shared
 * statement helpers, each inside its own transaction. Reads return a Single that runs the query
 * only when subscribed. replaceAll wraps the inherited delete-then-insert in an outer transaction,
 * so insertAll and deleteAll nest inside it and both steps commit or roll back together.
 */
package com.mitaza.flash.database.seriescat;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.mitaza.flash.model.Category;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesCatDaoImpl extends SeriesCatDao {
    final RoomDatabase database;

    private final EntityInsertionAdapter __insertionAdapter;

    private final SharedSQLiteStatement __deleteAllStatement;

    public SeriesCatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapter = new SeriesCatInsertionAdapter(this, __db);
        this.__deleteAllStatement = new SeriesCatDeleteAllStatement(this, __db);
    }

    // Inserts the whole list in one transaction; setTransactionSuccessful() marks success before
    // endTransaction() ends it, so an exception rolls every row back.
    @Override
    void insertAll(List<Category> list) {
        database.beginTransaction();
        try {
            __insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    void deleteAll() {
        // The statement is acquired before the transaction and released in finally, after the
        // transaction ends, so it goes back to the shared statement even when the delete throws.
        final SupportSQLiteStatement stmt = __deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __deleteAllStatement.release(stmt);
        }
    }

    @Override
    void replaceAll(List<Category> list) {
        database.beginTransaction();
        try {
            super.replaceAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    Single<List<Category>> queryAll() {
        final String _sql = "SELECT * from seriesCat_table ORDER BY id asc";
        // The query has no bind arguments, hence 0. It is handed to the callable, which releases
        // it in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new SeriesCatQueryCallable(this, _statement));
    }
}
