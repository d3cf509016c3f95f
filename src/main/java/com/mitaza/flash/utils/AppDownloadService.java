/*
 * Foreground service for ExoPlayer offline downloads. It uses the application's DownloadManager,
 * keeps one progress notification up while work runs, and posts a separate completed or failed
 * notification for each download that finishes. The notification helper is created in onCreate and
 * serves both notification paths. Restart scheduling is handed to the platform job scheduler where
 * the SDK level allows it.
 */
package com.mitaza.flash.utils;

import android.app.Notification;
import android.os.Build;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.R;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;

import java.util.List;

public class AppDownloadService extends DownloadService {

    private static final String CHANNEL_ID = "download_channel";
    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    /**
     * Ids for per-download notifications start above the foreground id, so they never replace the
     * progress notification; each completed or failed download takes the next id, for example 2,
     * 3, 4.
     */
    private static int nextNotificationId = 2;

    private com.google.android.exoplayer2.ui.DownloadNotificationHelper notificationHelper;

    public AppDownloadService() {
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.exo_download_notification_channel_name);
        nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new com.google.android.exoplayer2.ui.DownloadNotificationHelper(this, CHANNEL_ID);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // Requires the Application to be QuickPlayerApp; any other Application class fails this
        // cast.
        return ((QuickPlayerApp) getApplication()).getDownloadManager();
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // Progress notification summarising all current downloads, with no tap action and no
        // message.
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download_done,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads);
    }

    @Override
    protected void onDownloadChanged(Download download) {
        Notification notification;
        int state = download.state;
        if (state == Download.STATE_COMPLETED) {
            notification = notificationHelper.buildDownloadCompletedNotification(this, R.drawable.ic_download_done,
                    /* contentIntent= */ null,
                    /* message= */ Util.fromUtf8Bytes(download.request.data));
        } else if (state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(this, R.drawable.ic_download_done,
                    /* contentIntent= */ null,
                    /* message= */ Util.fromUtf8Bytes(download.request.data));
        } else {
            // Other states, such as queued, downloading or stopped, post nothing here; the
            // foreground notification covers ongoing progress.
            return;
        }
        NotificationUtil.setNotification(this, nextNotificationId++, notification);
    }

    @Override
    protected PlatformScheduler getScheduler() {
        // PlatformScheduler needs API 21 (Lollipop); below that no scheduler is supplied.
        return Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? new PlatformScheduler(this, JOB_ID)
                : null;
    }
}
