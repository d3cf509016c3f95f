/*
 * Click handler for the settings item that sends the choice through MainActivity's static handler
 * rather than calling the activity directly.
 */
package com.mitaza.flash.activities;

import android.os.Handler;
import android.view.View;

/**
 * Sends message 4 (settings) to the shared navigation handler of MainActivity.
 */
class MenuSettingsClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    MenuSettingsClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Handler handler = MainActivity.navigationHandler;
        // The handler is a static field that may be null; the click is then ignored without a
        // message.
        if(handler != null) {
            handler.sendEmptyMessage(4);
        }
    }
}
