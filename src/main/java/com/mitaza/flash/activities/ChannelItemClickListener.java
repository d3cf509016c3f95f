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
        LiveStream c_Channel = activity.searchAdapter.getChannel(position);
        if (!c_Channel.isLocked()) {
            activity.playChannel(c_Channel);
            activity.loadEpg(c_Channel.getStreamId().toString());
            activity.searchPopup.dismiss();
        } else {
            activity.showChannelPasswordDialogAt(c_Channel, position);
        }
    }
}
