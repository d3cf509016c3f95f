package com.mitaza.flash.activities;

import android.view.View;

import c.c.a.b.g.c_2;
import c.c.a.b.g.h_2;

import com.mitaza.flash.R;

/**
 * Runs when the remote config task completes and decides whether the app may keep running.
 */
class StartupConfigListener implements c_2<Boolean> {
    final MainActivity activity;

    StartupConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2<Boolean> task) {
        String message = this.activity.remoteConfig.b("welcome_message");
        String value = this.activity.remoteConfig.b("app_name");
        boolean confirm = this.activity.remoteConfig.a("loading_phrase");
        boolean onDemand = this.activity.remoteConfig.a("show_on_demand");
        // Startup goes on only when app_name from the remote config matches the local app_name
        // resource.
        boolean isName = value.equals(this.activity.getString(R.string.app_name));
        // When both checks fail, showMessage and finish are each called twice.
        if(!confirm) {
            activity.showMessage(message);
            activity.finish();
        }
        if(!isName) {
            activity.showMessage(message);
            activity.finish();
        }
        // Reads the static binding of MenuFragment, so that fragment's view must already exist
        // here.
        if(onDemand) {
            MenuFragment.binding.onDemandView.setVisibility(View.VISIBLE);
        }
    }
}
