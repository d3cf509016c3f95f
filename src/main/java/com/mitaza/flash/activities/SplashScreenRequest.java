package com.mitaza.flash.activities;

import c.a.a.a.p;

import java.util.HashMap;
import java.util.Map;

class SplashScreenRequest extends p {
    final SplashScreen screen;

    SplashScreenRequest(SplashScreen screen, int get, String url, c.a.a.s.b_2<String> componentActivationListener, c.a.a.s.a_2 errorListener) {
        super(get, url, componentActivationListener, errorListener);
        this.screen = screen;
    }

    /**
     * POST-style parameters sent with the update check; the name matches the key used for the app
     * token.
     */
    @Override
    protected Map<String, String> o() throws c.a.a.a_2 {
        HashMap hashMap = new HashMap();
        hashMap.put("name", "apx2");
        hashMap.put("version", "3.1");
        return hashMap;
    }
}
