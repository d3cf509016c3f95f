/*
 * Application that owns the process-wide ExoPlayer download and cache services and runs Dagger
 * injection. onCreate stores the singleton, computes the user agent and injects activityInjector.
 * The database provider, cache, download manager and tracker are built lazily on first access and
 * kept in fields. getDownloadManager and getDownloadTracker both go through initServices, which
 * moves old action files into the download index, wires a cache-backed HTTP source into a
 * DownloadManager and builds a DownloadTracker around it. The cache and the action files both live
 * in the directory chosen by getStorageDir.
 */
package com.mitaza.flash;

import android.app.Activity;
import android.app.Application;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import com.mitaza.flash.di.AppComponent;
import com.mitaza.flash.di.DaggerAppComponent;
import com.mitaza.flash.di2.DatabaseModule;
import com.mitaza.flash.utils.DownloadTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.IOException;

public class QuickPlayerApp extends Application implements HasAndroidInjector {
    /**
     * Reads try downloadCache first and fall back to dataSourceFactory; cached files are read
     * through FileDataSourceFactory, the write sink factory and event listener are null, and
     * FLAG_IGNORE_CACHE_ON_ERROR sends the rest of a request upstream after a cache read error.
     */
    protected static CacheDataSourceFactory buildCacheDataSourceFactory(DataSource.Factory dataSourceFactory, Cache downloadCache) {
        return new CacheDataSourceFactory(downloadCache, dataSourceFactory, new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    /**
     * Hands the named file under the storage directory to ActionFileUpgradeUtil.upgradeAndDelete
     * with downloadIndex and no id provider; an IOException is only logged, so initServices
     * carries on and still builds the manager.
     */
    private void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean deleteOnFailure) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getStorageDir(), fileName), null, downloadIndex, true, deleteOnFailure);
        } catch (IOException e) {
            Log.e("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static QuickPlayerApp instance;

    public static QuickPlayerApp getInstance() {
        return instance;
    }
    protected String userAgent;
    private DatabaseProvider databaseProvider;
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private File storageDir;
    private DownloadTracker downloadTracker;
    DispatchingAndroidInjector<Activity> activityInjector;

    /**
     * Creates one ExoDatabaseProvider shared by the download index and the cache; it has no lock
     * of its own, but its callers initServices and getDownloadCache are both synchronized on this
     * object.
     */
    private DatabaseProvider getDatabaseProvider() {
        if (this.databaseProvider == null) {
            this.databaseProvider = new ExoDatabaseProvider(this);
        }
        return this.databaseProvider;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the activity injector that Dagger wrote during onCreate, so this is null if
        // asked before injection has run.
        return (AndroidInjector) this.activityInjector;
    }

    /**
     * Prefers app-specific external storage and falls back to the internal files directory when
     * getExternalFilesDir returns null; the result is cached, so later calls keep the first
     * choice.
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
     * Synchronized and guarded on downloadManager, so concurrent first callers build the services
     * only once.
     */
    private synchronized void initServices() {
        if (this.downloadManager == null) {
            // The action files are upgraded before DownloadManager is built, so the index already
            // holds their requests when the manager reads it.
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, true);
            // Downloads go through the shared download cache, fetching over HTTP with the user
            // agent set in onCreate.
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(createHttpFactory());
            this.downloadManager = new DownloadManager(this, downloadIndex, new DefaultDownloaderFactory(cacheDataSourceFactory));
            // The tracker gets a cache-backed source built on the same cache the downloader writes
            // to.
            this.downloadTracker = new DownloadTracker(this, createHttpDataSourceFactory(), this.downloadManager);
        }
    }

    /**
     * Extension renderers are off when they are not used, otherwise preferred when
     * preferExtensionRenderer is true and on when it is false.
     */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // useExtensionRenderers returns true here, so the mode is PREFER or ON, never OFF.
        int extensionRendererMode = useExtensionRenderers() ? (preferExtensionRenderer ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON) : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.setExtensionRendererMode(extensionRendererMode);
        return renderersFactory;
    }

    public DataSource.Factory createHttpDataSourceFactory() {
        // DefaultDataSourceFactory also serves file, asset and content URIs, and the HTTP factory
        // handles network ones, all read through the download cache.
        return buildCacheDataSourceFactory(new DefaultDataSourceFactory(this, createHttpFactory()), getDownloadCache());
    }

    /**
     * userAgent is set in onCreate, so calling this earlier gives a factory built with null.
     */
    public HttpDataSource.Factory createHttpFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    protected synchronized Cache getDownloadCache() {
        // Built once under the lock: SimpleCache does not allow a second instance on the same
        // folder, and NoOpCacheEvictor never evicts, so content stays until it is removed.
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            downloadCache =
                    new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public DownloadManager getDownloadManager() {
        // The first caller builds the services, so that call does the database and file work.
        initServices();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initServices();
        return downloadTracker;
    }

    public boolean useExtensionRenderers() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userAgent = Util.getUserAgent(this, "apx2");

        // The component is built with this application and a new DatabaseModule, and inject then
        // fills activityInjector.
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.module(new DatabaseModule());
        builder.build().inject(this);
    }
}
