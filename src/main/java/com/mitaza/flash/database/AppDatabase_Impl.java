package com.mitaza.flash.database;

import b.p.a_2;
import b.p.f_2;
import b.p.j;
import b.q.a.b_2;
import b.q.a.c_2;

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
    protected c_2 a(a_2 configuration) {
        DatabaseCallback databaseCallback = new DatabaseCallback(this,1);
        j openHelper = new j(configuration, databaseCallback,"1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");

        c_2.b_2.a_2 builder = c_2.b_2.a(configuration.b);
        builder.a(configuration.c);
        builder.a(openHelper);
        c_2.b_2 config = builder.a();
        return configuration.a.a(config);
    }

    // Empties every table in one transaction, then checkpoints and vacuums the file
    @Override
    public void c() {
        super.a();
        final b_2 writableDatabase = super.g().getWritableDatabase();
        try {
            super.b();
            writableDatabase.b("DELETE FROM `live_table`");
            writableDatabase.b("DELETE FROM `liveCat_table`");
            writableDatabase.b("DELETE FROM `vod_table`");
            writableDatabase.b("DELETE FROM `vodCat_table`");
            writableDatabase.b("DELETE FROM `series_table`");
            writableDatabase.b("DELETE FROM `seriesCat_table`");
            writableDatabase.b("DELETE FROM `item_settings_table`");
            super.k();
        } finally {
            super.e();
            writableDatabase.d("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.r()) {
                writableDatabase.b("VACUUM");
            }
        }
    }

    @Override
    protected f_2 d() {
        return new f_2(this, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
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
