/*
 * Volley error listener for series details that ignores every error, so a failed request leaves
 * the activity unchanged.
 */
package com.mitaza.flash.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeriesDetailsListener implements Response.ErrorListener {
    final SeriesDetailsActivity activity;

    SeriesDetailsListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
