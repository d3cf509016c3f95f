/*
 * Pass-through from the movie view model to the DAO. replaceAll writes on the caller's thread, and
 * each getter returns the DAO's Single with no scheduling added, so the caller chooses the
 * threads.
 */
package com.mitaza.flash.database.vod;

import com.mitaza.flash.model.Movie;

import io.reactivex.Single;

import java.util.List;

public class VodRepository implements VodSource {

    private final VodDao dao;

    public VodRepository(VodDao dao) {
        this.dao = dao;
    }

    public void replaceAll(List<Movie> vods) {
        dao.replaceAll(vods);
    }

    public Single<Movie> getLatest() {
        return dao.getLatest();
    }

    public Single<List<Movie>> getByCategory(String inCatId) {
        return dao.getByCategory(inCatId);
    }

    public Single<List<Movie>> getRecent(){
        return dao.getRecent();
    }

    public Single<List<Movie>> searchByName(String inName){
        return dao.searchByName(inName);
    }
}
