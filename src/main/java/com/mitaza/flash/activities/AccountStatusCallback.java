/*
 * Handles the periodic account check that MainActivity queues through Retrofit. A reply with no
 * body is ignored. Otherwise the user's status and message are saved to the shared preferences
 * editor. MainActivity then either shows its message, or reopens the splash screen when the
 * account is not authorised and active.
 */
package com.mitaza.flash.activities;

import android.util.Log;

import com.mitaza.flash.response.LoginResponse;
import com.mitaza.flash.utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Periodic account check: saves the new status and message, and sends an account that is no
 * longer active back to the splash screen.
 */
class AccountStatusCallback implements Callback<LoginResponse> {
    final MainActivity activity;

    AccountStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // string.
        Log.e("error", String.valueOf(t.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Retrofit leaves the body null for error responses, so nothing is saved and the current
        // screen stays.
        if (response.body() == null) {
            return;
        }
        AppPreferences.editor.putString("status", response.body().getUserInfo().getStatus());
        AppPreferences.editor.putString("message", response.body().getUserInfo().getMessage());
        // commit writes synchronously, so both values are stored before either screen action below
        // runs.
        AppPreferences.editor.commit();
        // Both conditions must hold, for example auth "1" with status "Active". Auth "1" with
        // status "Suspended" opens the splash screen instead. The literal comes first so a null
        // status compares false.
        if (response.body().getUserInfo().getAuth().equals("1") && "Active".equals(response.body().getUserInfo().getStatus())) {
            activity.showMessage();
        } else {
            activity.openSplashScreen();
        }
    }
}
