package com.mitaza.flash.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the track-selection button click to the VOD activity.
 */
class VodActivitySelectTracksClickListener extends b_2 {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    VodActivitySelectTracksClickListener(VodActivity_ViewBinding binding, VodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.setSelectTracksButtonClick(view);
    }
}
