/*
 * Handles a tap on a row of LiveActivity's search results: it takes the channel at that position
 * from searchAdapter. An unlocked channel is played, its EPG is loaded by stream id, and the
 * search popup is closed. A locked channel instead opens the password dialog for that channel and
 * position, and the popup stays open.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;

import com.mitaza.flash.model.LiveStream;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    ChannelItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LiveStream channel = activity.searchAdapter.getChannel(position);
        if (!channel.isLocked()) {
            activity.playChannel(channel);
            activity.loadEpg(channel.getStreamId().toString());
            activity.searchPopup.dismiss();
        } else {
            activity.showChannelPasswordDialogAt(channel, position);
        }
    }
}
