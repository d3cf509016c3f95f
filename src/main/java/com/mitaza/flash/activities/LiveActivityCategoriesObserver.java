package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.models.LiveStream;

import java.util.List;

class LiveActivityCategoriesObserver implements Observer<List<LiveStream>> {
    final LiveActivity activity;

    LiveActivityCategoriesObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<LiveStream> categories) {
        activity.channelAdapter.setItems(categories);
        activity.channelsRV.setSelectionAfterHeaderView();
        activity.channelsRV.setNextFocusLeftId(activity.packagePosition);
        activity.channelsRV.requestFocus();
        if (activity.firstLoad) {
            activity.resetCurrentChannelPosition(activity.channelPosition);

            activity.firstLoad = false;
        }
    }
}
