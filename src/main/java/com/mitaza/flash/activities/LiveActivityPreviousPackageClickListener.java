/*
 * Moves the selected category one place up: the adapter swaps the rows, the shared one-element
 * index follows, syncCategories saves the order and the row is reselected.
 */
package com.mitaza.flash.activities;

import android.view.View;

class LiveActivityPreviousPackageClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final int[] selectedIndex;

    LiveActivityPreviousPackageClickListener(LiveActivity activity, int[] selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is the top row and cannot move up, so a click there does nothing.
        if (selectedIndex[0] > 0) {
            activity.categoryAdapter.moveUp(selectedIndex[0]);
            --selectedIndex[0];
            activity.syncCategories();
            activity.packagesRV.setSelection(selectedIndex[0]);
        }
    }
}
