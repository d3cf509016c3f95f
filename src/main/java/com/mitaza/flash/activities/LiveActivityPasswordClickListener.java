/*
 * Handles the confirm button of the password dialog for a locked channel. The typed text is
 * compared with the stored user_password preference. On a match the channel plays, its guide or
 * info is shown, the menu closes and pending number input is cleared. Otherwise a Wrong Password
 * toast appears. The dialog closes in both cases.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.utils.AppPreferences;

class LiveActivityPasswordClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText passwordField;
    final LiveStream channel;
    final int channelIndex;
    final AlertDialog dialog;

    LiveActivityPasswordClickListener(LiveActivity activity, EditText passwordField, LiveStream channel, int channelIndex, AlertDialog dialog) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.channel = channel;
        this.channelIndex = channelIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String parsedPassword = passwordField.getText().toString();
        String parentPassword = AppPreferences.preferences.getString("user_password", "");
        // An empty entry is always refused, even when no password is stored and the preference
        // falls back to its empty default.
        if (!parsedPassword.isEmpty() && parsedPassword.equals(parentPassword)) {
            activity.playChannel(channel);
            // A search result's index is not one of the channel list, so its guide is loaded and
            // the search closed, as for an unlocked result.
            if (activity.searchPopup.isShowing()) {
                activity.loadEpg(channel.getStreamId().toString());
                activity.searchPopup.dismiss();
            } else {
                activity.showChannelInfo(channelIndex);
            }
            activity.hideMenu();
            // Clearing numberInput drops any digits typed before the dialog opened.
            activity.numberInput = "";
        } else {
            activity.showToast("Wrong Password");
        }
        dialog.dismiss();
    }
}
