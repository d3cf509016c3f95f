/*
 * Runs movie storage and lookups against a Room database. Bulk insert and the full-table delete
 * each run in their own transaction, and replaceAll wraps its work in an outer one. The four read
 * methods acquire and bind a pooled query immediately but return a Single, so the SQL runs only
 * when subscribed, and again on every subscription.
 */
package com.mitaza.flash.database.vod;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitaza.flash.model.Movie;

import io.reactivex.Single;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDaoImpl extends VodDao {


    final RoomDatabase database;
    private final EntityInsertionAdapter<Movie> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Movie> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public VodDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new VodInsertionAdapter(this, __db);
        this.updateAdapter = new VodUpdateAdapter(this, __db);
        this.deleteAllStatement = new VodDeleteAllStatement(this, __db);
    }

    void insertAll(final List<Movie> vods) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(vods);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    void deleteAll() {
        // Acquired outside the transaction and released in finally, so the shared statement
        // returns to its pool even when the delete throws.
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

    @Override
    void replaceAll(final List<Movie> vods) {
        // The outer transaction makes the nested work commit as one unit. If anything inside
        // throws, setTransactionSuccessful is skipped and all of it rolls back.
        this.database.beginTransaction();
        try {
            super.replaceAll(vods);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    Single<List<Movie>> getRecent() {
        // Returns at most ten rows, with the most recently added first.
        final String _sql = "SELECT * from vod_table ORDER BY added desc limit 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new RecentVodsCallable(this, _statement));
    }

    Single<Movie> getLatest() {
        // On an empty table LatestVodCallable throws EmptyResultSetException, so this Single
        // signals an error instead of emitting null.
        final String _sql = "SELECT * from vod_table ORDER BY added desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new LatestVodCallable(this, _statement));
    }

    Single<List<Movie>> searchByName(final String inName) {
        // The name is wrapped in % on both sides for a substring match, so searching man matches
        // Batman. A null name makes the concatenation NULL, so no row matches. Any % or _ inside
        // the name act as wildcards.
        final String _sql = "SELECT * from vod_table where name LIKE '%'|| ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (inName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, inName);
        }
        return Single.fromCallable(new VodSearchCallable(this, _statement));
    }

    Single<List<Movie>> getByCategory(final String inCatId) {
        final String _sql = "SELECT * from vod_table where categoryId=? ORDER BY added desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // An equality test against a bound NULL is never true in SQL, so a null category id
        // matches no rows.
        if (inCatId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, inCatId);
        }
        return Single.fromCallable(new CategoryVodsCallable(this, _statement));
    }


}
