/*
 * Debounced click handler that calls LiveActivity.setSelectTracksButtonClick with the clicked
 * view; ButterKnife's base class ignores a repeated click that arrives before the first one has
 * been handled.
 */
package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveActivitySelectTracksClickListener extends DebouncingOnClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    LiveActivitySelectTracksClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setSelectTracksButtonClick(view);
    }
}
