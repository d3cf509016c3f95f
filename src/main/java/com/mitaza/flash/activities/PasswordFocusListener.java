package com.mitaza.flash.activities;

import android.view.View;

/**
 * On focus, the splash screen shows the soft keyboard for the focused view.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final SplashScreen screen;

    PasswordFocusListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, so the keyboard is not hidden here.
        if(hasFocus) {
            // Gets the focused view inside view, which can be one of its children.
            View current = view.findFocus();
            this.screen.showKeyboard(current);
        }
    }
}
