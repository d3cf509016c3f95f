/*
 * Handles stored channel settings on the splash screen. It copies favorite and locked flags onto
 * the matching live streams and saves the streams through the screen's channel view model. It then
 * opens MainActivity and finishes the splash screen.
 */
package com.mitaza.flash.activities;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.ChannelSetting;
import com.mitaza.flash.model.LiveStream;

import java.util.List;

class SplashChannelsObserver implements Observer<List<ChannelSetting>> {
    final SplashScreen screen;
    final List channels;

    SplashChannelsObserver(SplashScreen screen, List channels) {
        this.screen = screen;
        this.channels = channels;
    }

    @Override
    public void onChanged(List<ChannelSetting> channelSettings) {
        // Copy the stored per-channel settings onto the matching streams
        if(channelSettings != null) {
            for (ChannelSetting cs:channelSettings) {
                for(LiveStream lv:(List<LiveStream>)channels) {
                    // Ids are compared as text, so entity id "42" matches stream id 42.
                    if(cs.getEntityId().equals(lv.getStreamId().toString())) {
                        // Only settings with origin 1 are applied; other origins leave the stream
                        // unchanged.
                        if(cs.getOrigin() == 1) {
                            lv.setFavorite(cs.isFavorite());
                            lv.setLocked(cs.isLocked());
                        }
                    }
                }
            }
        }
        // Also reached when the settings list is null, so startup goes on with streams that have
        // no settings applied.
        this.screen.channelViewModel.saveChannels((List<LiveStream>) channels);
        Intent mainMenuActivity = new Intent(this.screen, MainActivity.class);
        this.screen.startActivity(mainMenuActivity);
        // finish removes the splash screen from the back stack, so Back from MainActivity does not
        // return here.
        this.screen.finish();
    }
}
