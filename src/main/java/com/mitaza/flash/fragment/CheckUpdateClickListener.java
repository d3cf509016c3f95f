/*
 * Debounced click handler that forwards a click to the fragment's checkUpdate(). ButterKnife's
 * base class ignores further clicks that come in quick succession.
 */
package com.mitaza.flash.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {
    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    CheckUpdateClickListener(final UserSettingsFragment_ViewBinding binding, final UserSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.checkUpdate();
    }
}
