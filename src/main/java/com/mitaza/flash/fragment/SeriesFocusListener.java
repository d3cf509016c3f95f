/*
 * When its view gains focus, asks the series fragment to show the keyboard for the focused view or
 * its focused descendant.
 */
package com.mitaza.flash.fragment;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {
    final SeriesFragment fragment;

    SeriesFocusListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SeriesFragment.showKeyboardFor(this.fragment, view.findFocus());
        }

    }
}
