/*
 * Retrofit callback for the latest-movie request. A reply with a body is passed to
 * MainActivity.loadMovieBackground. A reply with no body, such as an error status, is ignored, and
 * a transport failure is only logged.
 */
package com.mitaza.flash.activities;

import android.util.Log;

import com.mitaza.flash.response.MovieResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the info of the latest movie and loads its backdrop behind the main screen.
 */
class MainDataCallback implements Callback<MovieResponse> {
    final MainActivity activity;

    MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
        if (response.body() != null) {
            activity.loadMovieBackground(response.body());
        }
    }

    @Override
    public void onFailure(Call<MovieResponse> call, Throwable t) {
        Log.e("error", String.valueOf(t.getLocalizedMessage()));
    }
}
