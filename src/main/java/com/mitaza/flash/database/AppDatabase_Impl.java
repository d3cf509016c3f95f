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
import com.mitaza.flash.database.livestreams.LiveStreamDatabase;
import com.mitaza.flash.database.series.SeriesDao;
import com.mitaza.flash.database.series.SeriesDaoImpl;
import com.mitaza.flash.database.seriescat.SeriesCatDao;
import com.mitaza.flash.database.seriescat.SeriesCatDaoImpl;
import com.mitaza.flash.database.vod.VodDao;
import com.mitaza.flash.database.vod.VodDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    private volatile LiveStreamBaseDao vodDao;

    private volatile LiveCatDao seriesDao;

    private volatile VodDao itemDao;

    private volatile VodCategoryDao settingsDao;

    private volatile ItemSettingBaseDao liveDao;

    private volatile SeriesCatDao categoryDao;

    private volatile SeriesDao favoriteDao;

    // Creates the SQLite open helper, wired to the schema callback for version 1
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        DatabaseCallback databaseCallback = new DatabaseCallback(this,1);
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, databaseCallback,"1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");

        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration config = builder.build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    // Empties every table in one transaction, then checkpoints and vacuums the file
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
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
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
    }

    @Override
    public ItemSettingBaseDao getLiveDao() {
        if (liveDao != null) {
            return liveDao;
        } else {
            synchronized(this) {
                if(liveDao == null) {
                    liveDao = new ItemSettingDao(this);
                }
                return liveDao;
            }
        }
    }

    @Override
    public LiveCatDao getSeriesDao() {
        if (seriesDao != null) {
            return seriesDao;
        } else {
            synchronized(this) {
                if(seriesDao == null) {
                    seriesDao = new LiveCatDaoImpl(this);
                }
                return seriesDao;
            }
        }
    }

    @Override
    public LiveStreamBaseDao getVodDao() {
        if (vodDao != null) {
            return vodDao;
        } else {
            synchronized(this) {
                if(vodDao == null) {
                    vodDao = new LiveStreamDatabase(this);
                }
                return vodDao;
            }
        }
    }

    @Override
    public VodCategoryDao getSettingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new VodCategoryDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public VodDao getItemDao() {
        if (itemDao != null) {
            return itemDao;
        } else {
            synchronized(this) {
                if(itemDao == null) {
                    itemDao = new VodDaoImpl(this);
                }
                return itemDao;
            }
        }
    }

    @Override
    public SeriesCatDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new SeriesCatDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public SeriesDao getFavoriteDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized(this) {
                if(favoriteDao == null) {
                    favoriteDao = new SeriesDaoImpl(this);
                }
                return favoriteDao;
            }
        }
    }

}
