/*
 * Handles the reply to a login request made from SplashScreen. A reply with no body shows a
 * not-online toast, and a failed call is only logged. When the user's auth field is "1", the
 * status string is mapped to a code. Active accounts have their details saved to the shared
 * AppPreferences editor and committed, and then the screen loads all data. Expired, disabled or
 * banned accounts get a message in the screen's messageTxtView and are shown the activation form.
 */
package com.mitaza.flash.activities;

import android.util.Log;

import com.mitaza.flash.R;
import com.mitaza.flash.response.LoginResponse;
import com.mitaza.flash.utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivationCallback implements Callback<LoginResponse> {
    /**
     * Screen that owns the views and actions used below; it is read from the network callback, so
     * it must still be usable when the reply arrives.
     */
    final SplashScreen screen;

    ActivationCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // Only logged: on a failed call the screen gets no message, form or data load, so it keeps
        // whatever it was showing.
        Log.e("error", t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Retrofit gives a null body for unsuccessful HTTP replies as well as empty ones, so any
        // such reply is reported as not online.
        if (response.body() == null) {
            screen.showToast(screen.getString(R.string.not_online));
            return;
        }

        // Only an auth value of exactly "1" takes the status path; any other value shows the
        // account-not-exist message and the activation form.
        if (response.body().getUserInfo().getAuth().equals("1")) {

            int status;
            // The match is case-sensitive, so for example "active" or "Active " falls to the
            // default code -1.
            switch (response.body().getUserInfo().getStatus()) {
                case "Active":
                    status = 0;
                    break;
                case "Expired":
                    status = 1;
                    break;
                case "Disabled":
                    status = 2;
                    break;
                case "Banned":
                    status = 3;
                    break;
                default:
                    status = -1;
                    break;
            }
            // Values are staged on the shared editor and written together by the commit below,
            // before loadAllData runs, so that step reads the new account data.
            if (status == 0) {
                AppPreferences.editor.putString("status", response.body().getUserInfo().getStatus());
                AppPreferences.editor.putString("username", response.body().getUserInfo().getUsername());
                AppPreferences.editor.putString("password", response.body().getUserInfo().getPassword());
                AppPreferences.editor.putString("message", response.body().getUserInfo().getMessage());
                // An empty expiry is saved as "Forever" and exp_date_long is not written in that
                // case, so a value saved earlier under that key stays as it was.
                if (response.body().getUserInfo().getExpDate().equals("")) {
                    AppPreferences.editor.putString("exp_date", "Forever");
                } else {
                    // The expiry is kept twice: formatted as yyyy/MM/dd for display and as the raw
                    // string under exp_date_long.
                    AppPreferences.editor.putString("exp_date", SplashScreen.formatTimestamp(response.body().getUserInfo().getExpDate(), "yyyy/MM/dd"));
                    AppPreferences.editor.putString("exp_date_long", response.body().getUserInfo().getExpDate());
                }
                AppPreferences.editor.putString("created_at", SplashScreen.formatTimestamp(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                AppPreferences.editor.putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                // Only the exact string "0" saves "no"; every other value, including an empty one,
                // saves "yes".
                if (response.body().getUserInfo().getIsTrial().equals("0")) {
                    AppPreferences.editor.putString("is_trial", "no");
                } else {
                    AppPreferences.editor.putString("is_trial", "yes");
                }
                // commit() on SharedPreferences.Editor writes synchronously, so the data is stored
                // before loadAllData is called.
                AppPreferences.editor.commit();
                screen.loadAllData();
            } else {
                // Codes 1 to 3 each set their own message and then break to the shared
                // showActivationForm call below.
                switch (status) {
                    case 1: {
                        screen.messageTxtView
                                .setText(screen.getResources().getString(R.string.activate_expired));
                        break;
                    }
                    case 2: {
                        screen.messageTxtView
                                .setText(screen.getResources().getString(R.string.activate_disabled));
                        break;
                    }
                    case 3: {
                        screen.messageTxtView
                                .setText(screen.getResources().getString(R.string.activate_banned));
                        break;
                    }
                    default:
                        // unknown status: leave the screen as it is
                        return;
                }
                screen.showActivationForm();
            }

        } else {
            // Reached for any auth value other than "1", so wrong credentials and unknown replies
            // get the same message.
            screen.messageTxtView.setText(screen.getResources().getString(R.string.account_notexist));
            screen.showActivationForm();
        }
    }
}
