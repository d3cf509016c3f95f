/*
 * Focus listener that asks the settings fragment to bring up the keyboard each time its view gains
 * focus.
 */
package com.mitaza.flash.fragment;

import android.view.View;

class NewPasswordFocusListener implements View.OnFocusChangeListener {
    final UserSettingsFragment fragment;

    NewPasswordFocusListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // findFocus yields the view or its focused descendant, whichever actually holds focus.
            UserSettingsFragment.showKeyboardFor(this.fragment, view.findFocus());
        }

    }
}
