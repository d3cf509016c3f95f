/*
 * When a view in LiveActivity gains focus, asks the activity to show the keyboard for the focused
 * view found under it; losing focus does nothing.
 */
package com.mitaza.flash.activities;

import android.view.View;

class LiveFocusChangeListener implements View.OnFocusChangeListener {
    final LiveActivity activity;

    LiveFocusChangeListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.showKeyboard(v.findFocus());
        }
    }
}
