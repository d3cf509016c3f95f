/*
 * Moves the selected category one place down: the adapter swaps the rows, the shared index follows
 * the row, syncCategories saves the new order and the list reselects it. selectedIndex is a
 * one-element array, so the change is visible to whoever holds it.
 */
package com.mitaza.flash.activities;

import android.view.View;

class LiveActivityNextPackageClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final int[] selectedIndex;

    LiveActivityNextPackageClickListener(LiveActivity activity, int[] selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        // The last row cannot move down; with 5 categories, a click at index 4 does nothing.
        if (selectedIndex[0] < activity.categoryAdapter.getCount() - 1) {
            activity.categoryAdapter.moveDown(selectedIndex[0]);
            ++selectedIndex[0];
            activity.syncCategories();
            activity.packagesRV.setSelection(selectedIndex[0]);
        }
    }
}
