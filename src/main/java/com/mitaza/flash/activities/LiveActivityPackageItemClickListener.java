/*
 * Tap handler for the package list that passes the adapter view and position to
 * LiveActivity.onPackageItemClick; the tapped view and row id are not passed on.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;

class LiveActivityPackageItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    LiveActivityPackageItemClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPackageItemClick(parent, position);

    }
}
