package com.mitaza.flash.database.series;

import com.mitaza.flash.model.Series;

import e.a.v;

import java.util.List;

/**
 * Passes every call straight to the DAO. replaceAll runs synchronously on the calling thread.
 */
public class SeriesRepository implements SeriesSource{
    private final SeriesDao dao;

    public SeriesRepository(SeriesDao dao) {
        this.dao = dao;
    }

    public v<List<Series>> getAll(){
        return dao.getAll();
    }

    public v<List<Series>> getByCategory(String id){
        return dao.getByCategory(id);
    }

    public void replaceAll(List<Series> seriesList) {
        dao.replaceAll(seriesList);
    }

    public v<List<Series>> getLatest() {
        return dao.getLatest();
    }

    public v<List<Series>> searchByName(String name) {
        return dao.searchByName(name);
    }
}
