/*
 * Item click listener that passes the clicked adapter view and position to
 * SeriesDetailsActivity.onSeasonItemClick, dropping the row view and row id. It holds a reference
 * to the view binding it came from.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;

class SeriesSeasonItemClickListener implements AdapterView.OnItemClickListener {
    final SeriesDetailsActivity_ViewBinding binding;
    final SeriesDetailsActivity activity;

    SeriesSeasonItemClickListener(SeriesDetailsActivity_ViewBinding binding, SeriesDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.activity.onSeasonItemClick(adapterView, i);
    }
}
