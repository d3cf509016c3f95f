/*
 * Click handler that closes the AlertDialog it was built with; it also keeps a reference to the
 * SplashScreenUpdateListener that created it.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SplashScreenUpdateListener parent;
    final AlertDialog dialog;

    DialogDismissListener(SplashScreenUpdateListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
