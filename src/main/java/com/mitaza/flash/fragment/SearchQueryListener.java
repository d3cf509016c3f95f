/*
 * Drives the series search. A non-empty query loads search results and observes them, while an
 * empty query restores the latest series.
 */
package com.mitaza.flash.fragment;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SeriesFragment fragment;

    SearchQueryListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (!query.isEmpty()) {
            this.fragment.seriesViewModel.loadSearch(query);
            // Dropping every observer this fragment holds on the search data first stops each
            // keystroke from stacking another observer.
            this.fragment.seriesViewModel.getSearchSeries().removeObservers(this.fragment);
            this.fragment.seriesViewModel.getSearchSeries().observe(this.fragment, new SearchResultsObserver(this));
        } else {
            this.fragment.loadLatestSeries();
        }

        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
