package com.mitaza.flash.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account settings shared by every screen: the preferences file opened by the splash screen and
 * the credentials that the stream and API urls are built from.
 */
public class AppPreferences {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static String username;
    public static String password;
    public static String macAddress;

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
