/*
 * Passes each call straight to the dao without threading or caching, so the caller decides where
 * the blocking writes run; replaceAll deletes all rows before inserting.
 */
package com.mitaza.flash.database.livecat;

import com.mitaza.flash.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public class LiveCatRepository implements LiveCatSource {

    private final LiveCatDao dao;

    public LiveCatRepository(LiveCatDao dao) {
        this.dao = dao;
    }

    public Single<List<LiveCategory>> getAll() {
        return dao.getAll();
    }

    public void insert(LiveCategory category) {
        dao.insert(category);
    }

    public void replaceAll(List<LiveCategory> categories) {
        dao.replaceAll(categories);
    }
}
