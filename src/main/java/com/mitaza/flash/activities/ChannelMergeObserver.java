/*
 * Observes the stored channel settings, copies the favorite and locked flags onto the matching
 * live streams, then passes the whole stream list to the activity's liveViewModel to save.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.ChannelSetting;
import com.mitaza.flash.model.LiveStream;

import java.util.List;

class ChannelMergeObserver implements Observer<List<ChannelSetting>> {
    final MainActivity activity;
    final List channels;

    ChannelMergeObserver(MainActivity activity, List channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @Override
    public void onChanged(List<ChannelSetting> channelSettings) {
        // Copy the stored per-channel settings onto the matching streams
        if(channelSettings != null) {
            for (ChannelSetting cs:channelSettings) {
                for(LiveStream lv:(List<LiveStream>)channels) {
                    // Ids are compared as text, so entity id "42" matches stream id 42; the nested
                    // loop makes settings × streams comparisons.
                    if(cs.getEntityId().equals(lv.getStreamId().toString())) {
                        // Only settings with origin 1 are applied; any other origin leaves the
                        // stream as it is.
                        if(cs.getOrigin() == 1) {
                            lv.setFavorite(cs.isFavorite());
                            lv.setLocked(cs.isLocked());
                        }
                    }
                }
            }
        }
        // Also reached when the settings list is null, so the streams are then saved without
        // changes.
        this.activity.liveViewModel.saveChannels((List<LiveStream>) channels);
    }
}
