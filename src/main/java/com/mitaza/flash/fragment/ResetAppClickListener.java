package com.mitaza.flash.fragment;

import android.view.View;

/**
 * Bound click handler that forwards to onResetAppClicked.
 */
class ResetAppClickListener extends butterknife.a.b_2 {
    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    ResetAppClickListener(final UserSettingsFragment_ViewBinding binding, final UserSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onResetAppClicked();
    }
}
