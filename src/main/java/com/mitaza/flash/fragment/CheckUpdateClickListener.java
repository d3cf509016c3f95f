package com.mitaza.flash.fragment;

import android.view.View;

/**
 * Bound click handler that forwards to checkUpdate.
 */
class CheckUpdateClickListener extends butterknife.a.b_2 {
    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    CheckUpdateClickListener(final UserSettingsFragment_ViewBinding binding, final UserSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.checkUpdate();
    }
}
