package com.mitaza.flash.activities;

import android.view.View;

/**
 * On focus, updates the "now showing" view of the splash screen.
 */
class SplashFocusListener2 implements View.OnFocusChangeListener {
    final SplashScreen screen;

    SplashFocusListener2(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            // Gets the focused view inside view, which can be one of its children.
            View current = view.findFocus();
            this.screen.updateNowShowing(current);
        }
    }
}
