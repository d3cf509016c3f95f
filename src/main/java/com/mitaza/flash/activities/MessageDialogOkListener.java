/*
 * OK-button handler for a message dialog. It closes the dialog first and then passes the "message"
 * field of the stored JSON object to the splash screen's fetchUpdateInfo through the parent
 * listener.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class MessageDialogOkListener implements View.OnClickListener {
    final SplashScreenUpdateListener parent;
    final AlertDialog dialog;
    final JSONObject message;

    MessageDialogOkListener(SplashScreenUpdateListener parent, AlertDialog dialog, JSONObject message) {
        this.parent = parent;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // optString returns an empty string instead of throwing when the "message" key is absent.
        parent.screen.fetchUpdateInfo(message.optString("message"));
    }
}
