/*
 * Passes Category saves and reads straight to the injected SeriesCatDao. replaceAll runs
 * synchronously on the calling thread, while getAll returns the DAO's Single, which does not run
 * until it is subscribed.
 */
package com.mitaza.flash.database.seriescat;

import com.mitaza.flash.model.Category;

import io.reactivex.Single;

import java.util.List;

public class SeriesCatRepository implements SeriesCatSource {
    private final SeriesCatDao dao;

    public SeriesCatRepository(SeriesCatDao dao) {
        this.dao = dao;
    }

    public void replaceAll(List<Category> categories) {
        dao.replaceAll(categories);
    }

    public Single<List<Category>> getAll() {
        return dao.queryAll();
    }
}
