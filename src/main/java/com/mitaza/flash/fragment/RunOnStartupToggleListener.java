/*
 * Saves the fragment's run-on-startup checkbox state to preferences each time the checkbox is
 * clicked.
 */
package com.mitaza.flash.fragment;

import android.view.View;

import com.mitaza.flash.utils.AppPreferences;

class RunOnStartupToggleListener implements View.OnClickListener {
    final UserSettingsFragment fragment;

    RunOnStartupToggleListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.editor.putBoolean("runOnStartUp", this.fragment.mRunOnStartCheckBox.isChecked());
        // commit writes synchronously, so the flag is stored before the click handler returns.
        AppPreferences.editor.commit();
    }
}
