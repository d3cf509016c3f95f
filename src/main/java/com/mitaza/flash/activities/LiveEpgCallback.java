/*
 * Retrofit callback for an EPG request that fills the live activity's EPG views from the first
 * listing in the response. Times are shown as "HH:mm", and the title and description are decoded
 * from Base64 first.
 */
package com.mitaza.flash.activities;

import android.util.Base64;

import com.mitaza.flash.response.EpgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LiveEpgCallback implements Callback<EpgResponse> {
    final LiveActivity activity;

    LiveEpgCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<EpgResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
        // With no body or no listings, nothing changes; only index 0 is ever shown.
        if (response.body() != null && response.body().getEpgListings().size() > 0) {
            String startTime = SplashScreen.formatTimestamp(response.body().getEpgListings().get(0).getStartTimestamp(), "HH:mm");
            activity.epgStart.setText(startTime);
            String endTime = SplashScreen.formatTimestamp(response.body().getEpgListings().get(0).getStopTimestamp(), "HH:mm");
            activity.epgEnd.setText(endTime);
            // Base64.decode throws IllegalArgumentException on invalid input; new String uses the
            // platform default charset for the decoded bytes.
            byte[] titleBytes = Base64.decode(response.body().getEpgListings().get(0).getTitle(), Base64.DEFAULT);
            activity.epgTitle.setText(new String(titleBytes));
            byte[] descriptionBytes = Base64.decode(response.body().getEpgListings().get(0).getDescription(), Base64.DEFAULT);
            activity.epgDescription.setText(new String(descriptionBytes));
        }
    }
}
