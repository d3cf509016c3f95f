/*
 * Merges saved channel settings into a list of live categories whenever the observed settings
 * change. Each category is edited in place, then the whole list is written through MainActivity's
 * packagesViewModel.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.ChannelSetting;
import com.mitaza.flash.model.LiveCategory;

import java.util.List;

class ListMergeObserver implements Observer<List<ChannelSetting>> {
    final MainActivity activity;
    final List items;

    ListMergeObserver(MainActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onChanged(List<ChannelSetting> settings) {
        // With null settings the categories are still saved, unchanged.
        if (settings != null) {
            for (ChannelSetting setting : settings) {
                // Every setting is checked against every category, so one setting can update
                // several categories that share its id.
                for (LiveCategory category : (List<LiveCategory>) items) {
                    // settings of origin 2 are applied to the matching category
                    if (setting.getEntityId().equals(category.getCategoryId()) && setting.getOrigin() == 2) {
                        category.setLocked(setting.isLocked());
                        category.setOrderId(setting.getItemOrder());
                    }
                }
            }
        }
        // Runs on every change, after all settings have been applied.
        activity.packagesViewModel.insertAll(items);
    }
}
