/*
 * Tap handler for the channel list that passes the adapter view and position to
 * LiveActivity.onChannelItemClick; the tapped view and row id are not passed on.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;

class LiveActivityChannelItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    LiveActivityChannelItemClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.onChannelItemClick(adapterView, i);
    }
}
