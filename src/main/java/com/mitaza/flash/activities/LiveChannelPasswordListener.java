/*
 * Click handler for the password dialog that unlocks a live channel. It compares the entered text
 * with the "user_password" preference. On a match it unlocks and saves the channel and closes the
 * channel settings popup; otherwise it shows "Wrong Password".
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.utils.AppPreferences;

class LiveChannelPasswordListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final LiveStream channel;
    final AlertDialog dialog;

    LiveChannelPasswordListener(LiveActivity activity, EditText text, LiveStream channel, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.channel = channel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String password = this.text.getText().toString();
        String userPassword = AppPreferences.preferences.getString("user_password", "");
        // An empty entry never matches, so while no password is saved, nothing can be unlocked.
        if(!password.isEmpty() && password.equals(userPassword)) {
            // The change is local until saveChannel stores it.
            channel.setLocked(false);
            this.activity.saveChannel(channel);
            this.activity.channelSettingsPopup.dismiss();
        } else {
            this.activity.showToast("Wrong Password");
        }
        // The dialog closes after either outcome, so each new try needs a new dialog.
        this.dialog.dismiss();
    }
}
