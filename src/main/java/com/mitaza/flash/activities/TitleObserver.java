/*
 * For each movie it observes, asks MainActivity to fetch movie info using the movie's stream id as
 * text.
 */
package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Movie;

class TitleObserver implements Observer<Movie> {
    final MainActivity activity;

    TitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Movie movie) {
        activity.fetchMovieInfo(movie.getStreamId().toString());
    }
}
