package com.mitaza.flash.database.vod;

import com.mitaza.flash.model.Movie;

import e.a.v;

import java.util.List;

/**
 * Passes each request straight to the DAO; getLatest fails with an error on an empty table instead
 * of emitting null.
 */
public class VodRepository implements VodSource {

    private final VodDao dao;

    public VodRepository(VodDao dao) {
        this.dao = dao;
    }

    public void replaceAll(List<Movie> vods) {
        dao.replaceAll(vods);
    }

    public v<Movie> getLatest() {
        return dao.getFirst();
    }

    public v<List<Movie>> getByCategory(String inValue) {
        return dao.getByCategory(inValue);
    }

    public v<List<Movie>> getRecent(){
        return dao.getAll();
    }

    public v<List<Movie>> searchByName(String inName){
        return dao.getByType(inName);
    }
}
