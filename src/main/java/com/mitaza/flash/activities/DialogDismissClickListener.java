/*
 * Handles Cancel on MainActivity's exit dialog: it closes only that dialog, and the activity keeps
 * running.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel on the exit dialog: only closes the dialog.
 */
class DialogDismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    DialogDismissClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
