/*
 * Process-wide holder of one Volley request queue and an ImageLoader backed by BitmapMemoryCache,
 * created on the first getInstance call.
 */
package com.mitaza.flash.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestQueueManager {
    private static Context appContext;
    private static RequestQueueManager instance;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        // Must be set before getRequestQueue runs below, because that method reads it. Only the
        // first caller's context is ever stored; contexts passed to later getInstance calls are
        // ignored.
        appContext = context;
        this.requestQueue = this.getRequestQueue();
        this.imageLoader = new ImageLoader(this.requestQueue, new BitmapMemoryCache(this));
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }

        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        this.getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // Built lazily from the application context of the stored context.
            this.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }

        return this.requestQueue;
    }
}
