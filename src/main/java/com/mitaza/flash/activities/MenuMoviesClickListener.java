/*
 * Click handler for the movies item that sends the choice through MainActivity's static handler
 * rather than calling the activity directly.
 */
package com.mitaza.flash.activities;

import android.os.Handler;
import android.view.View;

/**
 * Sends message 1 (movies) to the shared navigation handler of MainActivity.
 */
class MenuMoviesClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    MenuMoviesClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.navigationHandler;
        // The handler is a static field that may be null; the click is then ignored without a
        // message.
        if(handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
}
