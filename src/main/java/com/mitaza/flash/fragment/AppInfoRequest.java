package com.mitaza.flash.fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends the app name and version as form parameters.
 */
class AppInfoRequest extends c.a.a.a.p {
    final UserSettingsFragment fragment;

    AppInfoRequest(final UserSettingsFragment fragment, int method, String url, c.a.a.s.b_2 listener, c.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * These values are sent as the request's parameters.
     */
    @Override
    protected Map<String, String> o() throws c.a.a.a_2 {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "apx2");
        params.put("version", "3.1");
        return params;
    }

}
