/*
 * Broadcast receiver that defers its handling by 3.5 seconds, posting a StartupBroadcastRunnable
 * that carries the received context and intent.
 */
package com.mitaza.flash.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Handler handler = new Handler();
        handler.postDelayed(new StartupBroadcastRunnable(BootUpReceiver.this, context, intent), 3500);
    }
}
