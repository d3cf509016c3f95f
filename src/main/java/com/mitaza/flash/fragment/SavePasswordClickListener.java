package com.mitaza.flash.fragment;

import android.view.View;

/**
 * Bound click handler that forwards to savePassword.
 */
class SavePasswordClickListener extends butterknife.a.b_2 {
    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    SavePasswordClickListener(final UserSettingsFragment_ViewBinding binding, final UserSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.savePassword();
    }
}
