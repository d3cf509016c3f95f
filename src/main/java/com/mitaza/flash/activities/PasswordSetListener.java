/*
 * Click handler for the dialog that sets the password the unlock listeners compare against. Both
 * fields must be filled, at least five characters long and equal. The value is then saved under
 * "user_password" in AppPreferences.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mitaza.flash.R;
import com.mitaza.flash.utils.AppPreferences;

class PasswordSetListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final EditText confirmText;
    final AlertDialog dialog;

    PasswordSetListener(LiveActivity activity, EditText password, EditText confirmPassword, AlertDialog dialog) {
        this.activity = activity;
        this.text = password;
        this.confirmText = confirmPassword;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String password = this.text.getText().toString();
        String confirmPassword = this.confirmText.getText().toString();
        // If either field is empty, the not-empty message is shown and the dialog stays open.
        if(!password.isEmpty() && !confirmPassword.isEmpty()) {
            // Length counts characters, so "1234" is rejected and "12345" passes the check.
            if(password.length() < 5 || confirmPassword.length() < 5) {
                this.activity.showToast(this.activity.getString(R.string.pass_only_5_digits));
                return;
            }
            if(password.equals(confirmPassword)) {
                this.activity.showToast(this.activity.getString(R.string.password_saved));
                AppPreferences.editor.putString("user_password", password);
                // commit writes synchronously, so the new password can be read as soon as this
                // returns.
                AppPreferences.editor.commit();
                // Only success dismisses the dialog, so after any rejected entry the user can
                // retry in the same dialog.
                dialog.dismiss();
            } else {
                this.activity.showToast(this.activity.getString(R.string.pass_must_be_same));
                return;
            }
        } else {
            this.activity.showToast(this.activity.getString(R.string.pass_not_empty));
        }
    }
}
