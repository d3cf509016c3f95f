// Stand-in for Google's remote config service (firebase-config is not served here): values come only from the defaults file; a fetch brings no remote values.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.mitaza.flash.QuickPlayerApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the <defaultsMap><entry><key/><value/></entry></defaultsMap> file through the app's resources.
     */
    public void setDefaults(int resourceId) {
        try (XmlResourceParser parser = QuickPlayerApp.getInstance().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        values.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Failed to read the defaults file", e);
        }
    }

    /**
     * Completes at once; no remote values are fetched, so nothing new is activated.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(false);
        return source.getTask();
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    /**
     * Only "true" in any letter case gives true here, and a missing key gives false. The public
     * FirebaseRemoteConfig also reads 1, t, yes, y and on as true.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
