/*
 * Query listener that, for each non-empty search text, sets the query on the channel view model
 * and observes its search results again, so LiveChannelsObserver feeds the matches to the search
 * adapter.
 */
package com.mitaza.flash.activities;

import androidx.appcompat.widget.SearchView;

class LiveSearchListener implements SearchView.OnQueryTextListener {
    final LiveActivity activity;

    LiveSearchListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Clearing the box does nothing, so the last results stay on screen.
        if(!s.isEmpty()) {
            this.activity.channelViewModel.setQuery(s);
            // The observer of the previous text is removed, so one observer shows the results.
            this.activity.channelViewModel.getSearchResults().removeObservers(this.activity);
            this.activity.channelViewModel.getSearchResults().observe(this.activity, new LiveChannelsObserver(this));
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }
}
