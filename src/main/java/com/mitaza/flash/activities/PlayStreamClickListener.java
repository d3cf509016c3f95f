/*
 * Click handler that MovieDetailsActivity_ViewBinding attaches to start playback through
 * MovieDetailsActivity.playStream. Its ButterKnife debouncing base drops rapid repeat clicks.
 */
package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayStreamClickListener extends DebouncingOnClickListener {
    final MovieDetailsActivity_ViewBinding binding;
    final MovieDetailsActivity activity;

    PlayStreamClickListener(MovieDetailsActivity_ViewBinding binding, MovieDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.playStream();
    }
}
