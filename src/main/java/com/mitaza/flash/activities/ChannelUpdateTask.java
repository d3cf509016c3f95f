/*
 * Runnable that, when run, passes the live streams of the ContentBundle it was built with to
 * MainActivity.observeChannels.
 */
package com.mitaza.flash.activities;

import com.mitaza.flash.api.ContentBundle;

class ChannelUpdateTask implements Runnable {
    final MainActivity activity;
    final ContentBundle channelData;

    ChannelUpdateTask(MainActivity activity, ContentBundle data) {
        this.activity = activity;
        this.channelData = data;
    }

    @Override
    public void run() {
        activity.observeChannels(channelData.getLiveStreams());
    }
}
