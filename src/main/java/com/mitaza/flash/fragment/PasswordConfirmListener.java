/*
 * Checks a typed password against the one saved in preferences. It then either opens the
 * fragment's reset dialog or shows a wrong-password message, and closes the prompt dialog in both
 * cases.
 */
package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mitaza.flash.utils.AppPreferences;

class PasswordConfirmListener implements View.OnClickListener {
    final UserSettingsFragment fragment;
    final EditText passwordField;
    final AlertDialog dialog;

    PasswordConfirmListener(UserSettingsFragment fragment, EditText passwordField, AlertDialog dialog) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String enteredPassword = this.passwordField.getText().toString();
        String storedPassword = AppPreferences.preferences.getString("user_password", "");
        // An empty entry is always rejected, so a missing stored password, read back as "", cannot
        // be matched by leaving the field blank.
        if (!enteredPassword.isEmpty() && enteredPassword.equals(storedPassword)) {
            this.fragment.showResetDialog();
        } else {
            this.fragment.showMessage("Wrong Password");
        }

        this.dialog.dismiss();
    }
}
