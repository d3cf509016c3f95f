/*
 * Declares the Room database with one accessor per DAO and hands out a single process-wide
 * instance. getInstance builds it lazily under double-checked locking on the volatile field, and
 * buildDatabase names the file and lets queries run on the main thread.
 */
package com.mitaza.flash.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mitaza.flash.database.category.VodCategoryDao;
import com.mitaza.flash.database.itemsettings.ItemSettingBaseDao;
import com.mitaza.flash.database.livecat.LiveCatDao;
import com.mitaza.flash.database.livestreams.LiveStreamBaseDao;
import com.mitaza.flash.database.series.SeriesDao;
import com.mitaza.flash.database.seriescat.SeriesCatDao;
import com.mitaza.flash.database.vod.VodDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract LiveStreamBaseDao getLiveStreamDao();
    public abstract LiveCatDao getLiveCatDao();
    public abstract VodDao getVodDao();
    public abstract VodCategoryDao getVodCategoryDao();
    public abstract ItemSettingBaseDao getItemSettingDao();
    public abstract SeriesCatDao getSeriesCatDao();
    public abstract SeriesDao getSeriesDao();

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // The outer check skips locking once the database exists; the inner one stops a thread
        // that waited on the lock from building a second database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    private static AppDatabase buildDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "apx2_db");
        // Without this, Room throws when a DAO query runs on the main thread.
        builder.allowMainThreadQueries();
        return builder.build();
    }

}
