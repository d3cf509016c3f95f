/*
 * Error callback for the update check that does nothing, so a failed request leaves the screen
 * unchanged and shows no message.
 */
package com.mitaza.flash.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateCheckErrorListener implements Response.ErrorListener {
    final UserSettingsFragment fragment;

    UpdateCheckErrorListener(final UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
