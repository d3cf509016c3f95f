/*
 * LiveData observer that passes each new list of matching live streams to the search adapter of
 * the activity that owns the parent search listener.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.LiveStream;

import java.util.List;

class LiveChannelsObserver implements Observer<List<LiveStream>> {
    final LiveSearchListener parent;
    LiveChannelsObserver(LiveSearchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onChanged(List<LiveStream> channels) {
        this.parent.activity.searchAdapter.setChannels(channels);
    }
}
