/*
 * RxJava observer for the activation content. Each ContentBundle replaces stored movies, movie
 * categories, series and series categories through SplashScreen's view models, then goes to
 * onActivationResult. Errors are only logged, and subscription and completion are ignored.
 */
package com.mitaza.flash.activities;

import android.util.Log;

import com.mitaza.flash.api.ContentBundle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashScreenSubscriber implements Observer<ContentBundle> {
    final SplashScreen screen;

    SplashScreenSubscriber(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ContentBundle bundle) {
        screen.movieViewModel.replaceVods(bundle.getVodStreams());
        screen.vodCategoryViewModel.replaceCategories(bundle.getVodCategories());
        screen.seriesViewModel.replaceAll(bundle.getSeries());
        screen.seriesCategoryViewModel.save(bundle.getSeriesCategories());
        // Runs after all four stores have been given the new data.
        screen.onActivationResult(bundle);

    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null", since getLocalizedMessage may
        // return null.
        Log.e("error m", String.valueOf(e.getLocalizedMessage()));

    }

    @Override
    public void onComplete() {

    }
}
