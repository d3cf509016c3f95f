package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;

/**
 * Yes on the exit dialog: closes the dialog and the app.
 */
class DialogExitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DialogExitClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left on a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
