/*
 * Supplies the concrete database behind AppDatabase: it builds the SQLite open helper, names the
 * seven tables that change tracking watches, wipes all of them on request and creates each DAO
 * lazily. Every DAO getter follows one pattern: a lock-free read of a volatile field, then a
 * second check and construction while holding this instance's monitor, so each DAO is built at
 * most once per database and then shared. clearAllTables works on the writable database obtained
 * from the same open helper.
 */
package com.mitaza.flash.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mitaza.flash.database.category.VodCategoryDao;
import com.mitaza.flash.database.category.VodCategoryDaoImpl;
import com.mitaza.flash.database.itemsettings.ItemSettingBaseDao;
import com.mitaza.flash.database.itemsettings.ItemSettingDao;
import com.mitaza.flash.database.livecat.LiveCatDao;
import com.mitaza.flash.database.livecat.LiveCatDaoImpl;
import com.mitaza.flash.database.livestreams.LiveStreamBaseDao;
import com.mitaza.flash.database.livestreams.LiveStreamDaoImpl;
import com.mitaza.flash.database.series.SeriesDao;
import com.mitaza.flash.database.series.SeriesDaoImpl;
import com.mitaza.flash.database.seriescat.SeriesCatDao;
import com.mitaza.flash.database.seriescat.SeriesCatDaoImpl;
import com.mitaza.flash.database.vod.VodDao;
import com.mitaza.flash.database.vod.VodDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field stays null until its getter first runs; volatile makes a DAO built under the
     * lock visible to threads that read it without locking.
     */
    private volatile LiveStreamBaseDao liveStreamDao;

    private volatile LiveCatDao liveCatDao;

    private volatile VodDao vodDao;

    private volatile VodCategoryDao vodCategoryDao;

    private volatile ItemSettingBaseDao itemSettingDao;

    private volatile SeriesCatDao seriesCatDao;

    private volatile SeriesDao seriesDao;

    // Creates the SQLite open helper, wired to the schema callback for version 1
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        DatabaseCallback databaseCallback = new DatabaseCallback(this,1);
        // RoomOpenHelper compares these identity strings with those stored in the database when it
        // opens, to check that the file matches the expected schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, databaseCallback,"1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");

        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        // RoomOpenHelper is the callback, so create, upgrade and open events reach
        // DatabaseCallback through it.
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration config = builder.build();
        // The configured factory builds the real helper; the file is opened only when a database
        // is first requested from it.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    // Empties every table in one transaction, then checkpoints and vacuums the file
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The seven DELETEs share one transaction, so if any of them fails none of the tables
            // is left emptied.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `live_table`");
            writableDatabase.execSQL("DELETE FROM `liveCat_table`");
            writableDatabase.execSQL("DELETE FROM `vod_table`");
            writableDatabase.execSQL("DELETE FROM `vodCat_table`");
            writableDatabase.execSQL("DELETE FROM `series_table`");
            writableDatabase.execSQL("DELETE FROM `seriesCat_table`");
            writableDatabase.execSQL("DELETE FROM `item_settings_table`");
            super.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached and otherwise rolls back; the
            // checkpoint and VACUUM below run either way.
            super.endTransaction();
            // A full WAL checkpoint writes logged changes back into the main file; its result
            // cursor is closed at once because its rows are unused.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, e.g. when this method was called from inside one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the SQL table names exactly; they are the same seven tables
        // cleared above.
        return new InvalidationTracker(this, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
    }

    @Override
    public ItemSettingBaseDao getItemSettingDao() {
        // A fast read without the lock once the DAO exists; the repeat check under the lock stops
        // two racing threads from each constructing one.
        if (itemSettingDao != null) {
            return itemSettingDao;
        } else {
            synchronized(this) {
                if(itemSettingDao == null) {
                    itemSettingDao = new ItemSettingDao(this);
                }
                return itemSettingDao;
            }
        }
    }

    @Override
    public LiveCatDao getLiveCatDao() {
        // Same lazy, locked creation as getItemSettingDao.
        if (liveCatDao != null) {
            return liveCatDao;
        } else {
            synchronized(this) {
                if(liveCatDao == null) {
                    liveCatDao = new LiveCatDaoImpl(this);
                }
                return liveCatDao;
            }
        }
    }

    @Override
    public LiveStreamBaseDao getLiveStreamDao() {
        if (liveStreamDao != null) {
            return liveStreamDao;
        } else {
            synchronized(this) {
                if(liveStreamDao == null) {
                    liveStreamDao = new LiveStreamDaoImpl(this);
                }
                return liveStreamDao;
            }
        }
    }

    @Override
    public VodCategoryDao getVodCategoryDao() {
        if (vodCategoryDao != null) {
            return vodCategoryDao;
        } else {
            synchronized(this) {
                if(vodCategoryDao == null) {
                    vodCategoryDao = new VodCategoryDaoImpl(this);
                }
                return vodCategoryDao;
            }
        }
    }

    @Override
    public VodDao getVodDao() {
        if (vodDao != null) {
            return vodDao;
        } else {
            synchronized(this) {
                if(vodDao == null) {
                    vodDao = new VodDaoImpl(this);
                }
                return vodDao;
            }
        }
    }

    @Override
    public SeriesCatDao getSeriesCatDao() {
        if (seriesCatDao != null) {
            return seriesCatDao;
        } else {
            synchronized(this) {
                if(seriesCatDao == null) {
                    seriesCatDao = new SeriesCatDaoImpl(this);
                }
                return seriesCatDao;
            }
        }
    }

    @Override
    public SeriesDao getSeriesDao() {
        if (seriesDao != null) {
            return seriesDao;
        } else {
            synchronized(this) {
                if(seriesDao == null) {
                    seriesDao = new SeriesDaoImpl(this);
                }
                return seriesDao;
            }
        }
    }

}
