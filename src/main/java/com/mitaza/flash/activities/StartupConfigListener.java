/*
 * Runs when the remote config task completes and reads the activity's remoteConfig whatever the
 * task outcome. If "loading_phrase" is false or "app_name" differs from the app's own name, it
 * shows the welcome message and finishes the activity. When "show_on_demand" is true, it shows the
 * on-demand menu item.
 */
package com.mitaza.flash.activities;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.mitaza.flash.R;

class StartupConfigListener implements OnCompleteListener<Boolean> {
    final MainActivity activity;

    StartupConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        String message = this.activity.remoteConfig.getString("welcome_message");
        String value = this.activity.remoteConfig.getString("app_name");
        boolean confirm = this.activity.remoteConfig.getBoolean("loading_phrase");
        boolean onDemand = this.activity.remoteConfig.getBoolean("show_on_demand");
        boolean isName = value.equals(this.activity.getString(R.string.app_name));
        // The two checks are separate ifs, and both can trigger on one call.
        if(!confirm) {
            activity.showToast(message);
            activity.finish();
        }
        if(!isName) {
            activity.showToast(message);
            activity.finish();
        }
        // finish only schedules the close, so this line still runs after it; the binding is a
        // static field of MenuFragment.
        if(onDemand) {
            MenuFragment.binding.lilOndemand.setVisibility(View.VISIBLE);
        }
    }
}
