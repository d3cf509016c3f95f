package com.mitaza.flash.activities;

import android.os.Handler;
import android.view.View;

/**
 * Sends message 0 (live TV) to the shared navigation handler of MainActivity.
 */
class MenuLiveClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    MenuLiveClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read once into a local so the null check and the send see the same handler.
        Handler handler = MainActivity.navigationHandler;
        // Clicks are dropped while the handler is null.
        if(handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
