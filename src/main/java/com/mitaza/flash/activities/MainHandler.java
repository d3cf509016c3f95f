/*
 * Turns messages into sliding-pane moves on the main activity: what 0 opens the pane, what 1
 * closes it, and any other value is ignored.
 */
package com.mitaza.flash.activities;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;


    MainHandler(MainActivity activity){
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what){
            case 0:
                activity.slidingPane.openPane();
                break;
            case 1:
                activity.slidingPane.closePane();
                break;
        }
    }
}
