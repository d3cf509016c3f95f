/*
 * Click handler that dismisses the dialog passed in at construction. Calling dismiss on a dialog
 * that is already closed does nothing.
 */
package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UserSettingsFragment fragment;
    final AlertDialog dialog;

    DismissClickListener(final UserSettingsFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
