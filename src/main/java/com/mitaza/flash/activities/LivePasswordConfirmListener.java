/*
 * Click handler for the password prompt of a locked live category. On a match with the
 * "user_password" preference, it selects the category at the given position, loads its channels,
 * saves both positions and puts focus on the first channel; otherwise it shows "Wrong Password".
 * The dialog closes either way.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.utils.AppPreferences;

class LivePasswordConfirmListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final int position;
    final LiveCategory category;
    final AlertDialog dialog;

    LivePasswordConfirmListener(LiveActivity activity, EditText text, int position, LiveCategory category, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.position = position;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String password = this.text.getText().toString();
        String userPassword = AppPreferences.preferences.getString("user_password", "");
        if(!password.isEmpty() && password.equals(userPassword)) {
            this.activity.packagePosition = this.position;
            // Reset to 0 so the saved position agrees with setSelection(0) below.
            this.activity.channelPosition = 0;
            this.activity.loadPackage(this.category.getCategoryId());
            // Called after both positions are set, so it sees the new values.
            this.activity.saveSelectedPositions();
            // Focus is requested before the selection, so the list is focused when row 0 is
            // selected.
            this.activity.channelsRV.requestFocus();
            this.activity.channelsRV.setSelection(0);
        } else {
            this.activity.showToast("Wrong Password");
        }
        this.dialog.dismiss();
    }
}
