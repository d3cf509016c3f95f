/*
 * Pushes each movie list delivered by a LiveData straight into the movies fragment's adapter;
 * unlike the categories observer, a null value is passed through too.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Movie;

import java.util.List;

class MoviesListObserver implements Observer<List<Movie>> {

    final MoviesFragment fragment;

    MoviesListObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(final List<Movie> movies) {
        fragment.adapter.setMovies(movies);
    }
}
