/*
 * Refreshes the channel list when the favorite channels change. The adapter gets the new list,
 * selection moves to the first row after the header, and focus returns to the list. Only on the
 * first delivery is the channel at channelPosition selected; clearing firstLoad keeps later
 * updates from selecting it again.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.LiveStream;

import java.util.List;

class LiveActivityFavoriteChannelsObserver implements Observer<List<LiveStream>> {
    final LiveActivity activity;

    LiveActivityFavoriteChannelsObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<LiveStream> channels) {
        activity.channelAdapter.setChannels(channels);
        activity.channelsRV.setSelectionAfterHeaderView();
        // Left from the channels goes to the category list.
        activity.channelsRV.setNextFocusLeftId(activity.packagesRV.getId());
        activity.channelsRV.requestFocus();
        if (activity.firstLoad) {
            activity.selectChannel(activity.channelPosition);

            activity.firstLoad = false;
        }
    }
}
