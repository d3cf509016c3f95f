/*
 * When its view gains focus, this listener has the settings fragment show the soft keyboard for
 * it.
 */
package com.mitaza.flash.fragment;

import android.view.View;

class OldPasswordFocusListener implements View.OnFocusChangeListener {
    final UserSettingsFragment fragment;

    OldPasswordFocusListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // findFocus returns the focused view within this view's hierarchy, possibly the view
            // itself.
            UserSettingsFragment.showKeyboardFor(this.fragment, view.findFocus());
        }

    }
}
