package com.mitaza.flash.fragment;

import androidx.appcompat.widget.SearchView;

/**
 * Filters as the user types. Each change runs a new search, and empty text returns to the current
 * category.
 */
class MoviesSearchListener implements SearchView.OnQueryTextListener {

    // Movies fragment instance
    final MoviesFragment fragment;

    // constructor
    MoviesSearchListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    // Search text field text changed
    @Override
    public boolean onQueryTextChange(String newText) {
        // Search text not empty
        if (!newText.isEmpty()) {
            // search for the item in database
            this.fragment.moviesViewModel.searchVods(newText);
            // observe the search result in place of the previous text's observer
            this.fragment.moviesViewModel.getSearchResults().removeObservers(this.fragment);
            this.fragment.moviesViewModel.getSearchResults().observe(this.fragment, new MoviesSearchObserver(this));
        }
        // Search text is empty show current category movies
        else {
            // Restores the category last chosen in the filter.
            this.fragment.search(this.fragment.currentQuery);
        }
        // Returning false keeps the SearchView's default handling.
        return false;
    }

    // Search button clicked
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because results already follow each keystroke.
        return false;
    }
}
