/*
 * On click, closes the server-message dialog and starts the settings fragment's update flow with
 * the JSON's message text.
 */
package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class ServerMessageDialogListener implements View.OnClickListener {
    final UpdateCheckResponseListener owner;
    final AlertDialog dialog;
    final JSONObject messageJson;

    ServerMessageDialogListener(UpdateCheckResponseListener owner, AlertDialog dialog, JSONObject messageJson) {
        this.owner = owner;
        this.dialog = dialog;
        this.messageJson = messageJson;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // optString returns an empty string when "message" is absent, so the update is started
        // with "" rather than throwing.
        UserSettingsFragment.startUpdateFor(this.owner.fragment, this.messageJson.optString("message"));
    }
}
