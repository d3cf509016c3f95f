/*
 * Turns each connectivity broadcast into one callback carrying the current online state, which
 * isOnline also offers to any caller without a receiver.
 */
package com.mitaza.flash.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receiver for CONNECTIVITY_CHANGE: tells its listener whether the device is online now.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface ConnectionListener {
        void onNetworkStateChanged(boolean isConnected);
    }

    private final ConnectionListener listener;

    public NetworkReceiver(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fires on every broadcast, even when the state has not changed, so the listener can get
        // the same value twice in a row.
        listener.onNetworkStateChanged(isOnline(context));
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, so false; a network that is present but not connected is
        // also false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
