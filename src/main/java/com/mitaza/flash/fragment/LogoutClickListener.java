/*
 * Logs the user out on click: it clears the stored credentials, wipes every database table, closes
 * the dialog and opens SplashScreen.
 */
package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.utils.AppPreferences;

class LogoutClickListener implements View.OnClickListener {
    final UserSettingsFragment fragment;
    final AlertDialog dialog;

    LogoutClickListener(final UserSettingsFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Remove the username and password from preferences
        AppPreferences.editor.putString("username", null);
        AppPreferences.editor.putString("password", null);
        // Putting null for a key through SharedPreferences.Editor removes that key once the edits
        // are committed.
        AppPreferences.editor.putString("user_password", null);
        // Reset Database on logout
        AppDatabase.getInstance(fragment.getContext()).clearAllTables();

        // commit() writes the staged removals synchronously, so they are on disk before
        // SplashScreen starts.
        AppPreferences.editor.commit();
        // Dismiss the Dialog
        dialog.dismiss();
        // Create an Intent
        final Intent intent = new Intent(fragment.getActivity(), SplashScreen.class);
        // The intent carries no flags, so SplashScreen is started on top of the current task.
        fragment.startActivity(intent);
    }
}
