/*
 * Click handler for the password dialog that unlocks a live category. It compares the entered text
 * with the "user_password" preference. On a match it unlocks and saves the category and closes the
 * category settings popup; otherwise it shows "Wrong Password".
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.utils.AppPreferences;

class LiveCategoryPasswordListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final LiveCategory category;
    final AlertDialog dialog;

    LiveCategoryPasswordListener(LiveActivity activity, EditText text, LiveCategory category, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String password = this.text.getText().toString();
        String userPassword = AppPreferences.preferences.getString("user_password", "");
        // An empty entry never matches, so while no password is saved, nothing can be unlocked.
        if(!password.isEmpty() && password.equals(userPassword)) {
            // The change is local until saveCategory stores it.
            category.setLocked(false);
            this.activity.saveCategory(category);
            this.activity.categorySettingsPopup.dismiss();
        } else {
            this.activity.showToast("Wrong Password");
        }
        // The dialog closes after either outcome, so each new try needs a new dialog.
        this.dialog.dismiss();
    }
}
