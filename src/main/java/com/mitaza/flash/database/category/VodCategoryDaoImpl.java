/*
 * Runs category storage against a Room database. Insert and the full-table delete each run in
 * their own transaction, and replaceAll wraps both in an outer one. getAll returns a Single that
 * runs the query on each subscription. The insertion adapter and delete statement are built once
 * in the constructor and reused for every call.
 */
package com.mitaza.flash.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Category;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodCategoryDaoImpl extends VodCategoryDao {
    final RoomDatabase database;

    private final EntityInsertionAdapter<Category> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public VodCategoryDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new VodCategoryInsertionAdapter(this, __db);
        this.deleteAllStatement = new VodCategoryDeleteAllStatement(this, __db);
    }

    void insert(final List<Category> categories) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to its pool even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    Single<List<Category>> getAll() {
        final String _sql = "SELECT * from vodCat_table ORDER BY id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new VodCategoryQueryCallable(this, _statement));
    }

    @Override
    void replaceAll(List<Category> categories) {
        // The inner transactions nest inside this one, so the delete and the insert commit
        // together. If insert throws, setTransactionSuccessful is skipped, the delete rolls back
        // and the old rows stay.
        this.database.beginTransaction();
        try {
            super.replaceAll(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
