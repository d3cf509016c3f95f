/*
 * Keeps an in-memory map from request URI to the latest Download known to ExoPlayer's
 * DownloadManager. The map is filled from the download index at construction, then kept current by
 * a listener the constructor registers on the manager. Each change or removal also notifies every
 * DownloadTrackerListener. getDownload reads this map to tell whether a URI has a usable request.
 */
package com.mitaza.flash.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

    public interface DownloadTrackerListener {
        void onDownloadsChanged();
    }

    private final DownloadIndex downloadIndex;
    private final DataSource.Factory dataSourceFactory;
    private final Context context;
    private final CopyOnWriteArraySet<DownloadTrackerListener> listeners;
    /**
     * One entry per request URI; a later download with the same URI replaces the earlier entry.
     */
    private final HashMap<Uri, Download> downloads;

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        // Only the application context is kept, so the tracker does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new DownloadChangeListener());
        loadDownloads();
    }

    private void loadDownloads() {
        // try-with-resources closes the cursor even when reading fails.
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            // On failure the map keeps whatever rows were read before the error, and the tracker
            // goes on working.
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }

    public DownloadRequest getDownload(Uri uri) {
        Download download = downloads.get(uri);
        // Failed downloads count as absent, so a URI whose download is in STATE_FAILED returns
        // null, the same as an unknown URI.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    private class DownloadChangeListener implements DownloadManager.Listener {

        /**
         * Initialization, requirement and idle events only defer to the interface's defaults; just
         * change and removal events touch the map.
         */
        @Override
        public void onInitialized(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // Every state change, including failures, overwrites the entry, so getDownload always
            // sees the latest state.
            downloads.put(download.request.uri, download);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int reason) {
            DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, reason);
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
            DownloadManager.Listener.super.onIdle(downloadManager);
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            // Removal drops the entry, after which getDownload returns null for that URI.
            downloads.remove(download.request.uri);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
