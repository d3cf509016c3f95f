package com.mitaza.flash.utils;

import android.content.Context;
import android.net.Uri;

import c.c.a.a.i.o;
import c.c.a.a.i.q;
import c.c.a.a.i.r;
import c.c.a.a.i.u;
import c.c.a.a.n.s;

import com.google.android.exoplayer2.scheduler.c_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

    public interface DownloadTrackerListener {
        void onDownloadsChanged();
    }

    private final o downloadIndex;
    private final c.c.a.a.m.n.a_2 cache;
    private final Context context;
    private final CopyOnWriteArraySet<DownloadTrackerListener> listeners;
    private final HashMap<Uri, c.c.a.a.i.j> downloads;

    public DownloadTracker(Context context, c.c.a.a.m.n.a_2 cache, q downloadManager) {
        this.context = context.getApplicationContext();
        this.cache = cache;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.b();
        downloadManager.a(new DownloadChangeListener());
        loadDownloads();
    }

    private void loadDownloads() {
        try (c.c.a.a.i.l loadedDownloads = downloadIndex.a()) {
            while (loadedDownloads.moveToNext()) {
                c.c.a.a.i.j download = loadedDownloads.s();
                downloads.put(download.a.c_4, download);
            }
        } catch (IOException e) {
            s.b("DownloadTracker", "Failed to query downloads", e);
        }
    }

    public u getDownload(Uri uri) {
        c.c.a.a.i.j download = downloads.get(uri);
        return download != null && download.b != 4 ? download.a : null;
    }

    private class DownloadChangeListener implements q.c_2 {

        @Override
        public void a(q downloadManager) {
            r.a(this, downloadManager);
        }

        @Override
        public void a(q downloadManager, c.c.a.a.i.j download) {
            downloads.put(download.a.c_4, download);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void a(q downloadManager, c_2 requirements, int reason) {
            r.a(this, downloadManager, requirements, reason);
        }

        @Override
        public void b(q downloadManager) {
            r.b(this, downloadManager);
        }

        @Override
        public void b(q downloadManager, c.c.a.a.i.j download) {
            downloads.remove(download.a.c_4);
            for (DownloadTrackerListener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
