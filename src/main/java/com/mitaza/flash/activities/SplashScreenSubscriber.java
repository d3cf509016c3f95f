package com.mitaza.flash.activities;

import android.util.Log;

import com.mitaza.flash.api.ContentBundle;

import e.a.b.b_2;
import e.a.t;

class SplashScreenSubscriber implements t<ContentBundle> {
    final SplashScreen screen;

    SplashScreenSubscriber(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSubscribe(b_2 d) {
    }

    /**
     * Feeds bundle parts to the view models, passing each one under a different category or stream
     * name than its getter.
     */
    @Override
    public void onNext(ContentBundle bundle) {
        screen.streamsViewModel.update(bundle.getVodCategories());
        screen.epgViewModel.update(bundle.getVodStreams());
        screen.seriesViewModel.update(bundle.getSeriesCategories());
        screen.vodViewModel.update(bundle.getSeriesStreams());
        screen.handleContentBundle(bundle);

    }

    @Override
    public void onError(Throwable e) {
        Log.e("error m", String.valueOf(e.getLocalizedMessage()));

    }

    @Override
    public void onComplete() {

    }
}
