/*
 * Focus listener that, whenever its view gains focus, asks the settings fragment to show the soft
 * keyboard for that view.
 */
package com.mitaza.flash.fragment;

import android.view.View;

class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
    final UserSettingsFragment fragment;

    ConfirmPasswordFocusListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // findFocus returns the view itself or whichever of its descendants holds focus.
            UserSettingsFragment.showKeyboardFor(this.fragment, view.findFocus());
        }

    }
}
