/*
 * Passes each focus gain or loss of its view to MenuFragment.sendHandlerMessage as the hasFocus
 * flag.
 */
package com.mitaza.flash.activities;

import android.view.View;

class MenuSettingsFocusListener implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    MenuSettingsFocusListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.sendHandlerMessage(hasFocus);
    }
}
