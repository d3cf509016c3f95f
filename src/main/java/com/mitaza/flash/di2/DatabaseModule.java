/*
 * Maps the Application to the AppDatabase, and that database to each of its seven DAO types, with
 * one method per type. The factories in this package call these methods and null-check what they
 * return. Each DAO method only forwards to the matching getter on the database passed in. So every
 * DAO comes from whichever AppDatabase instance the caller supplies, and this module keeps no
 * state of its own.
 */
package com.mitaza.flash.di2;

import android.app.Application;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.category.VodCategoryDao;
import com.mitaza.flash.database.itemsettings.ItemSettingBaseDao;
import com.mitaza.flash.database.livecat.LiveCatDao;
import com.mitaza.flash.database.livestreams.LiveStreamBaseDao;
import com.mitaza.flash.database.series.SeriesDao;
import com.mitaza.flash.database.seriescat.SeriesCatDao;
import com.mitaza.flash.database.vod.VodDao;

public class DatabaseModule {
    public AppDatabase provideAppDatabase(Application application) {
        // Forwards to AppDatabase.getInstance, so whether callers share one database instance
        // depends on that method, not on this module.
        return AppDatabase.getInstance(application);
    }

    ItemSettingBaseDao provideItemSettingBaseDao(AppDatabase appDatabase){
        return appDatabase.getItemSettingDao();
    }
    LiveCatDao provideLiveCatDao(AppDatabase appDatabase){
        return appDatabase.getLiveCatDao();
    }
    LiveStreamBaseDao provideLiveStreamBaseDao(AppDatabase appDatabase){
        return appDatabase.getLiveStreamDao();
    }
    VodCategoryDao provideVodCategoryDao(AppDatabase appDatabase){
        return appDatabase.getVodCategoryDao();
    }
    VodDao provideVodDao(AppDatabase appDatabase){
        return appDatabase.getVodDao();
    }
    SeriesCatDao provideSeriesCatDao(AppDatabase appDatabase){
        return appDatabase.getSeriesCatDao();
    }
    SeriesDao provideSeriesDao(AppDatabase appDatabase){
        return appDatabase.getSeriesDao();
    }
}
