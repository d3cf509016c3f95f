/*
 * Passes each series request straight to the DAO without caching, threading or mapping, so the
 * Singles it returns stay lazy.
 */
package com.mitaza.flash.database.series;

import com.mitaza.flash.model.Series;

import io.reactivex.Single;

import java.util.List;

public class SeriesRepository implements SeriesSource{
    private final SeriesDao dao;

    public SeriesRepository(SeriesDao dao) {
        this.dao = dao;
    }

    public Single<List<Series>> getAll(){
        return dao.getAll();
    }

    public Single<List<Series>> getByCategory(String id){
        return dao.getByCategory(id);
    }

    /**
     * Synchronous: returns only after the DAO's delete-and-insert transaction ends.
     */
    public void replaceAll(List<Series> seriesList) {
        dao.replaceAll(seriesList);
    }

    public Single<List<Series>> getLatest() {
        return dao.getLatest();
    }

    public Single<List<Series>> searchByName(String name) {
        return dao.searchByName(name);
    }
}
