/*
 * Shows the soft keyboard when a watched view gains focus, passing the focused view found inside
 * it; losing focus does nothing.
 */
package com.mitaza.flash.fragment;

import android.view.View;

class MoviesFocusListener implements View.OnFocusChangeListener {

    final MoviesFragment fragment;

    MoviesFocusListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            this.fragment.showKeyboard(view.findFocus());
        }
    }
}
