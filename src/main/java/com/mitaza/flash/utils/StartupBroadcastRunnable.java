/*
 * Runs after boot to open SplashScreen, but only when the saved run-on-startup flag is set and the
 * received intent is BOOT_COMPLETED.
 */
package com.mitaza.flash.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mitaza.flash.activities.SplashScreen;

class StartupBroadcastRunnable implements Runnable {
    final BootUpReceiver receiver;
    final Context context;
    final Intent intent;

    StartupBroadcastRunnable(BootUpReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        SharedPreferences preferences = this.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Defaults to false, so nothing launches until the flag has been saved; the key matches
        // the one RunOnStartupToggleListener writes.
        boolean runOnStartUp = preferences.getBoolean("runOnStartUp", false);
        if (runOnStartUp && "android.intent.action.BOOT_COMPLETED".equals(this.intent.getAction())) {
            Intent splashIntent = new Intent(this.context, SplashScreen.class);
            // Needed because the activity is started from a non-Activity context.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(splashIntent);
        }

    }
}
