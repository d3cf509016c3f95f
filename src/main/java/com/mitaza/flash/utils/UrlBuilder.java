/*
 * Builds stream URLs and player API parameter maps from the stored account credentials. The stream
 * builders place the credentials in URL path segments. The parameter helpers start from a fresh
 * credential map and add an action plus ids; only buildSeriesInfoUrl serializes its map here,
 * through toQueryString.
 */
package com.mitaza.flash.utils;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class UrlBuilder {
    public static String buildLiveStreamUrl(String streamType, String fileName) {
        // Only the credentials are path-encoded; streamType and fileName are inserted as given.
        return "http://streams.example/" + streamType + "/" + Uri.encode(AppPreferences.username) + "/" + Uri.encode(AppPreferences.password) + "/" + fileName;
    }

    public static String buildTimeshiftUrl(String streamId, String start, String duration) {
        // Segment order is duration, then start, then the stream id with an .m3u8 suffix.
        return "http://streams.example/timeshift/" + Uri.encode(AppPreferences.username) + "/" + Uri.encode(AppPreferences.password) + "/" + duration + "/" + start + "/" + streamId + ".m3u8";
    }

    /**
     * Joins entries as key=value pairs separated by &, each side form-encoded, so {action: "a b"}
     * gives action=a+b. Order follows the map's iteration, an empty map gives "", and a null key
     * or value throws NullPointerException.
     */
    public static String toQueryString(Map<?, ?> params) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            if (builder.length() > 0) {
                builder.append("&");
            }

            builder.append(String.format("%s=%s", urlEncode(entry.getKey().toString()), urlEncode(entry.getValue().toString())));
        }

        return builder.toString();
    }

    public static Map<String, String> getAuthParams() {
        // A new map is created on each call, so callers can add entries without affecting one
        // another.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", AppPreferences.username);
        params.put("password", AppPreferences.password);
        return params;
    }

    public static Map<String, String> getActionParams(String action) {
        Map<String, String> params = getAuthParams();
        params.put("action", action);
        return params;
    }

    public static String buildSeriesInfoUrl(String seriesId) {
        Map<String, String> params = getAuthParams();
        params.put("action", "get_series_info");
        params.put("series_id", seriesId);
        return "http://streams.example/player_api.php?" + toQueryString(params);
    }

    public static Map<String, String> getShortEpgParams(String streamId) {
        Map<String, String> params = getAuthParams();
        params.put("action", "get_short_epg");
        params.put("stream_id", streamId);
        return params;
    }

    public static Map<String, String> getVodInfoParams(String vodId) {
        Map<String, String> params = getAuthParams();
        params.put("action", "get_vod_info");
        params.put("vod_id", vodId);
        return params;
    }

    static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this only turns the checked
            // exception into an unchecked one.
            throw new UnsupportedOperationException(e);
        }
    }
}
