/*
 * Volley string request for SplashScreen whose getParams supplies two fixed form fields, name and
 * version; Volley sends these as the body of POST or PUT requests.
 */
package com.mitaza.flash.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashScreenRequest extends StringRequest {
    final SplashScreen screen;

    SplashScreenRequest(SplashScreen screen, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.screen = screen;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A new map is built on each call, so callers cannot change the values later requests
        // send.
        HashMap hashMap = new HashMap();
        hashMap.put("name", "apx2");
        hashMap.put("version", "3.1");
        return hashMap;
    }
}
