/*
 * Debounced click handler that forwards a click on its view to the fragment's onResetAppClicked();
 * the base class filters rapid repeat clicks.
 */
package com.mitaza.flash.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetAppClickListener extends DebouncingOnClickListener {
    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    ResetAppClickListener(final UserSettingsFragment_ViewBinding binding, final UserSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onResetAppClicked();
    }
}
