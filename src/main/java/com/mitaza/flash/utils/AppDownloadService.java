package com.mitaza.flash.utils;

import android.app.Notification;
import android.os.Build;

import c.c.a.a.i.q;
import c.c.a.a.i.w;
import c.c.a.a.n.O;
import c.c.a.a.n.x;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.R;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;

import java.util.List;

public class AppDownloadService extends w {

    private static final String CHANNEL_ID = "download_channel";
    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    private static int nextNotificationId = 2;

    private com.google.android.exoplayer2.ui.f_2 notificationHelper;

    public AppDownloadService() {
        super(JOB_ID, 1000L, CHANNEL_ID, R.string.exo_download_notification_channel_name);
        nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new com.google.android.exoplayer2.ui.f_2(this, CHANNEL_ID);
    }

    @Override
    protected q a() {
        return ((QuickPlayerApp) getApplication()).getActionController();
    }

    @Override
    protected Notification a(List<c.c.a.a.i.j> downloads) {
        return notificationHelper.a(R.drawable.ic_download_done,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads);
    }

    @Override
    protected void a(c.c.a.a.i.j download) {
        Notification notification;
        int state = download.b;
        if (state == 3) {
            notification = notificationHelper.a(R.drawable.ic_download_done,
                    /* contentIntent= */ null,
                    /* message= */ O.a(download.a.f));
        } else if (state == 4) {
            notification = notificationHelper.b(R.drawable.ic_download_done,
                    /* contentIntent= */ null,
                    /* message= */ O.a(download.a.f));
        } else {
            return;
        }
        x.a(this, nextNotificationId++, notification);
    }

    @Override
    protected PlatformScheduler b() {
        return O.a >= Build.VERSION_CODES.LOLLIPOP
                ? new PlatformScheduler(this, JOB_ID)
                : null;
    }
}
