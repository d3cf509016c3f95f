/*
 * Receives the search results the search listener registers it for and hands them to the
 * fragment's adapter, reaching the fragment through the listener's field.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Movie;

import java.util.List;

class MoviesSearchObserver implements Observer<List<Movie>> {

    final MoviesSearchListener listener;

    MoviesSearchObserver(MoviesSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(final List<Movie> movies) {
        this.listener.fragment.adapter.setMovies(movies);
    }
}
