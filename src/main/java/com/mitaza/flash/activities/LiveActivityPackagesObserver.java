package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.models.LiveCategory;

import java.util.List;

class LiveActivityPackagesObserver implements Observer<List<LiveCategory>> {
    final LiveActivity activity;

    LiveActivityPackagesObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<LiveCategory> categories) {
        activity.categoryAdapter.setItems(categories);
        activity.loadChannelsBasedOnPackage(activity.categoryAdapter.getCategory(activity.packagePosition).getId());
    }
}
