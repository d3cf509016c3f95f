/*
 * Puts new categories into the adapter, then loads the channels of the category at packagePosition
 * by passing its id to loadPackage.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.LiveCategory;

import java.util.List;

class LiveActivityPackagesObserver implements Observer<List<LiveCategory>> {
    final LiveActivity activity;

    LiveActivityPackagesObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<LiveCategory> categories) {
        activity.categoryAdapter.setCategories(categories);
        activity.loadPackage(activity.categoryAdapter.getCategory(activity.packagePosition).getCategoryId());
    }
}
