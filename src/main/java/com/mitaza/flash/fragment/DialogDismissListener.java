/*
 * Click listener that only dismisses the AlertDialog given at construction; the clicked view is
 * ignored.
 */
package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final UpdateCheckResponseListener owner;
    final AlertDialog dialog;

    DialogDismissListener(UpdateCheckResponseListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
