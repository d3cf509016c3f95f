package com.mitaza.flash.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * The account settings shared by every screen: the preferences file opened by the splash screen and
 * the credentials that the stream and API urls are built from.
 */
public class AppPreferences {

    /**
     * Static and shared by every screen. Each stays null until something assigns it.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static String username;
    public static String password;
    /**
     * Read once, when the class is first loaded. Later changes to the network interfaces are not
     * seen.
     */
    public static String macAddress = readMacAddress();

    /** The hardware address of the Wi-Fi or else the Ethernet interface, as AA:BB:CC:DD:EE:FF; empty when neither has one. */
    static String readMacAddress() {
        // wlan0 is tried first, and eth0 is used only when wlan0 gives no address.
        for (String name : new String[]{"wlan0", "eth0"}) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
                // Covers a missing interface and one that reports no address. Both fall through to
                // the next name.
                if (address != null && address.length > 0) {
                    StringBuilder mac = new StringBuilder();
                    for (byte part : address) {
                        // %02X prints two uppercase hex digits per byte and treats a negative byte
                        // as unsigned, so -85 prints as AB.
                        mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", part));
                    }
                    return mac.toString();
                }
            } catch (SocketException e) {
                // this interface can't be read: try the next one
            }
        }
        return "";
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to whole pixels. At density 1.5, 10dp gives 15px, and 3dp gives 4.5, which rounds
        // to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
