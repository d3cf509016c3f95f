package com.mitaza.flash.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the track-selection button click to the live activity.
 */
class LiveActivitySelectTracksClickListener extends b_2 {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    LiveActivitySelectTracksClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.setSelectTracksButtonClick(view);
    }
}
