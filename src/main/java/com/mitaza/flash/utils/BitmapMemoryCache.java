/*
 * In-memory bitmap cache for Volley's ImageLoader, keyed by whatever string ImageLoader passes in.
 */
package com.mitaza.flash.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class BitmapMemoryCache implements ImageLoader.ImageCache {
    final RequestQueueManager owner;
    private final LruCache<String, Bitmap> cache;

    BitmapMemoryCache(RequestQueueManager owner) {
        this.owner = owner;
        // With LruCache's default sizeOf, each entry counts as 1, so the cache holds at most 20
        // bitmaps regardless of their byte size.
        this.cache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
