/*
 * Maps menu message codes to screens reached from the main activity. Codes 0 to 4 build an Intent
 * for the live, stream or settings screen, which is started at the end. Code 5 asks to exit
 * instead, and any other code does nothing.
 */
package com.mitaza.flash.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class NavigationHandler extends Handler {
    final MainActivity activity;


    NavigationHandler(MainActivity activity){
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Intent intent;
        switch(msg.what){
            case 0:
                intent = new Intent(activity, LiveActivity.class);
                break;
            case 1:
                intent = new Intent(activity, StreamsActivity.class);
                // StreamsActivity chooses its fragment from this "id" extra. "movie" and "series"
                // get their own fragments, and any other value, "onDemand" included, gets the
                // on-demand one.
                intent.putExtra("id","movie");
                break;
            case 2:
                intent = new Intent(activity,StreamsActivity.class);
                intent.putExtra("id","series");
                break;
            case 3:
                intent = new Intent(activity,StreamsActivity.class);
                intent.putExtra("id","onDemand");
                break;
            case 4:
                intent = new Intent(activity,SettingsActivity.class);
                break;
            case 5:
                activity.showExitDialog();
                return;
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
