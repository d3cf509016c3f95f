/*
 * Pushes each emitted list of search results into the series fragment's adapter, reaching the
 * fragment through the query listener that created it.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Series;

import java.util.List;

class SearchResultsObserver implements Observer<List<Series>> {
    final SearchQueryListener owner;

    SearchResultsObserver(SearchQueryListener listener) {
        this.owner = listener;
    }

    @Override
    public void onChanged(List<Series> series) {
        this.owner.fragment.adapter.setSeries(series);
    }
}
