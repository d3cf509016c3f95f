/*
 * Volley error callback for SplashScreen requests; onErrorResponse takes no action on the error it
 * receives.
 */
package com.mitaza.flash.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashScreenErrorListener implements Response.ErrorListener {
    final SplashScreen screen;

    SplashScreenErrorListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
