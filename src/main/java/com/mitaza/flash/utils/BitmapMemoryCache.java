package com.mitaza.flash.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapMemoryCache implements c.a.a.a.l.a_2 {
    final RequestQueueManager owner;
    private final LruCache<String, Bitmap> cache;

    BitmapMemoryCache(RequestQueueManager owner) {
        this.owner = owner;
        this.cache = new LruCache<>(20);
    }
}
