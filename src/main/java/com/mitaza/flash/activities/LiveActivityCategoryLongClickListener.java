/*
 * Long-press handler for the category list: passes the adapter view and position to
 * LiveActivity.onLongCategoryItemClick and returns its result, which tells the list whether the
 * press was consumed.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;

class LiveActivityCategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    LiveActivityCategoryLongClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return activity.onLongCategoryItemClick(adapterView, i);
    }
}
