package com.mitaza.flash;

import android.app.Activity;
import android.app.Application;

import c.c.a.a.Y;
import c.c.a.a.i.h_2;
import c.c.a.a.i.q;
import c.c.a.a.i.y;
import c.c.a.a.m.B;
import c.c.a.a.m.D;
import c.c.a.a.m.a.f_2;
import c.c.a.a.m.a.u;
import c.c.a.a.m.n;
import c.c.a.a.m.x;
import c.c.a.a.n.O;
import c.c.a.a.n.s;
import c.c.a.a.v;

import com.mitaza.flash.di.AppComponent;
import com.mitaza.flash.di.DaggerAppComponent;
import com.mitaza.flash.di2.DatabaseModule;
import com.mitaza.flash.utils.DownloadTracker;

import d.a.c_2;
import d.a.e_2;

import java.io.File;
import java.io.IOException;

/**
 * Application singleton that lazily builds the storage directory, caches, download action files
 * and the playback helper, and exposes the activity injector.
 */
public class QuickPlayerApp extends Application implements e_2 {
    protected static f_2 newDownloader(n.a_2 dataSourceFactory, c.c.a.a.m.a.b_2 downloadCache) {
        return new f_2(downloadCache, dataSourceFactory, new B(), null, 2, null);
    }

    /**
     * Failure is logged and swallowed, so startup continues even when an action file cannot be
     * upgraded.
     */
    private void upgradeActionFile(String fileName, h_2 actionFile, boolean deleteOnFailure) {
        try {
            c.c.a.a.i.f_2.a(new File(getStorageDir(), fileName), null, actionFile, true, deleteOnFailure);
        } catch (IOException e) {
            s.a("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    private static QuickPlayerApp instance;

    public static QuickPlayerApp getInstance() {
        return instance;
    }
    protected String appToken;
    private c.c.a.a.c.b_2 cache;
    private c.c.a.a.m.a.b_2 downloadCache;
    private q actionController;
    private File storageDir;
    private DownloadTracker playbackHelper;
    c_2<Activity> activityInjector;

    /**
     * Lazy and unsynchronized; callers reach it through synchronized methods or from the main
     * thread.
     */
    private c.c.a.a.c.b_2 getCache() {
        if (this.cache == null) {
            this.cache = new c.c.a.a.c.c_2(this);
        }
        return this.cache;
    }

    @Override
    public d.a.b_2<Activity> a() {
        return this.activityInjector;
    }

    /**
     * Falls back to internal storage when external files storage is unavailable and
     * getExternalFilesDir returns null.
     */
    private File getStorageDir() {
        if (this.storageDir == null) {
            this.storageDir = getExternalFilesDir(null);
            if (this.storageDir == null) {
                this.storageDir = getFilesDir();
            }
        }
        return this.storageDir;
    }

    /**
     * Synchronized and guarded on actionController, so concurrent first callers build the services
     * only once.
     */
    private synchronized void initServices() {
        if (this.actionController == null) {
            h_2 actionFile = new h_2(getCache());
            // The "actions" file is kept on failure, while "tracked_actions" below is deleted on
            // failure.
            upgradeActionFile("actions", actionFile, false);
            upgradeActionFile("tracked_actions", actionFile, true);
            y trackedDownloadManager = new y(getDownloadCache(), createHttpFactory());
            this.actionController = new q(this, actionFile, new c.c.a.a.i.i(trackedDownloadManager));
            this.playbackHelper = new DownloadTracker(this, createHttpDataSourceFactory(), this.actionController);
        }
    }

    /**
     * Flag is 0 without track selection, otherwise 2 when forExoplayer2 is true and 1 when it is
     * false.
     */
    public Y buildPlayerFactory(boolean forExoplayer2) {
        int buildFlags = usesTrackSelection() ? (forExoplayer2 ? 2 : 1) : 0;

        v playerFactory = new v(this);
        playerFactory.a(buildFlags);
        return playerFactory;
    }

    public n.a_2 createHttpDataSourceFactory() {
        return newDownloader(new c.c.a.a.m.v(this, createHttpFactory()), getDownloadCache());
    }

    /**
     * appToken is set in onCreate, so calling this earlier gives a factory built with null.
     */
    public D.b_2 createHttpFactory() {
        return new x(appToken);
    }

    /**
     * Synchronized so two threads never create two caches over the same "downloads" directory.
     */
    protected synchronized c.c.a.a.m.a.b_2 getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            downloadCache =
                    new u(downloadContentDirectory, new c.c.a.a.m.a.s(), getCache());
        }
        return downloadCache;
    }

    public q getActionController() {
        initServices();
        return actionController;
    }

    public DownloadTracker getPlaybackHelper() {
        initServices();
        return playbackHelper;
    }

    public boolean usesTrackSelection() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before injection so getInstance works for anything the component builds.
        instance = this;
        appToken = O.a(this, "apx2");

        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.module(new DatabaseModule());
        builder.build().inject(this);
    }
}
