/*
 * Retrofit callback for a movie info request that binds a response body to the details activity. A
 * network failure or a missing body shows the same failed_movie_info toast.
 */
package com.mitaza.flash.activities;

import android.widget.Toast;

import com.mitaza.flash.R;
import com.mitaza.flash.response.MovieResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieDetailsCallback implements Callback<MovieResponse> {
    final MovieDetailsActivity activity;

    MovieDetailsCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<MovieResponse> call, Throwable t) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
        // Only the body is checked, not the HTTP status; Retrofit gives error responses a null
        // body, so they reach the toast branch.
        if (response.body() != null) {
            this.activity.bindMovieDetails(response.body());
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
        }
    }
}
