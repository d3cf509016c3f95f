/*
 * Forwards each ContentBundle from an RxJava stream to MainActivity.storeContent and logs the
 * localized message of any error; subscription and completion are ignored.
 */
package com.mitaza.flash.activities;

import android.util.Log;

import com.mitaza.flash.api.ContentBundle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelEventObserver implements Observer<ContentBundle> {
    final MainActivity activity;

    ChannelEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ContentBundle data) {
        activity.storeContent(data);
    }

    @Override
    public void onError(Throwable th) {
        // Logged under the tag "error m"; by the Rx contract no further bundle follows an error.
        Log.e("error m", th.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

    }
}
