/*
 * Applies saved lock and order settings to the category list before it is stored. The items list
 * captured at construction is changed in place, then handed to categoriesViewModel.insertAll.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.ChannelSetting;
import com.mitaza.flash.model.LiveCategory;

import java.util.List;

class SplashScreenFilterObserver implements Observer<List<ChannelSetting>> {
    final SplashScreen screen;
    final List items;

    SplashScreenFilterObserver(SplashScreen screen, List items) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public void onChanged(List<ChannelSetting> settings) {
        if (settings != null) {
            // Every setting is checked against every category: with 3 settings and 40 categories
            // the inner test runs 120 times, and a later matching setting overwrites an earlier
            // one.
            for (ChannelSetting setting : settings) {
                for (LiveCategory category : (List<LiveCategory>) items) {
                    // settings of type 2 are applied to the matching category
                    if (setting.getEntityId().equals(category.getCategoryId()) && setting.getOrigin() == 2) {
                        category.setLocked(setting.isLocked());
                        category.setOrderId(setting.getItemOrder());
                    }
                }
            }
        }
        // Categories are stored even when settings is null, in that case unchanged.
        screen.categoriesViewModel.insertAll(items);
    }
}
