/*
 * Debounced click handler that calls VodActivity.setSelectTracksButtonClick with the clicked view;
 * ButterKnife's base class ignores repeated clicks that arrive too close together.
 */
package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VodActivitySelectTracksClickListener extends DebouncingOnClickListener {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    VodActivitySelectTracksClickListener(VodActivity_ViewBinding binding, VodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setSelectTracksButtonClick(view);
    }
}
