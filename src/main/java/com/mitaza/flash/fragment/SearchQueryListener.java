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
            this.fragment.seriesViewModel.setSearchQuery(query);
            this.fragment.seriesViewModel.getSearchResults().observe(this.fragment.d(), new SearchResultsObserver(this));
        } else {
            this.fragment.loadSeries();
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
