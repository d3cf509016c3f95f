package com.mitaza.flash.utils;

import android.content.Context;

import c.a.a.a.q;
import c.a.a.r;

public class RequestQueueManager {
    private static Context appContext;
    private static RequestQueueManager instance;
    private c.a.a.a.l imageLoader;
    private r requestQueue;

    private RequestQueueManager(Context context) {
        appContext = context;
        this.requestQueue = this.getRequestQueue();
        this.imageLoader = new c.a.a.a.l(this.requestQueue, new BitmapMemoryCache(this));
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }

        return instance;
    }

    public <T> void addToRequestQueue(c.a.a.q<T> request) {
        this.getRequestQueue().a(request);
    }

    public r getRequestQueue() {
        if (this.requestQueue == null) {
            this.requestQueue = q.a(appContext.getApplicationContext());
        }

        return this.requestQueue;
    }
}
