/*
 * Runnable that, when run, passes the live streams of the ContentBundle captured at construction
 * to SplashScreen.showLiveStreams.
 */
package com.mitaza.flash.activities;

import com.mitaza.flash.api.ContentBundle;

class SplashScreenDataRunnable implements Runnable {
    final SplashScreen screen;
    final ContentBundle data;

    SplashScreenDataRunnable(SplashScreen screen, ContentBundle data) {
        this.screen = screen;
        this.data = data;
    }

    @Override
    public void run() {
        screen.showLiveStreams(data.getLiveStreams());
    }
}
