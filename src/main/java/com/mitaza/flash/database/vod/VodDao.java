package com.mitaza.flash.database.vod;

import io.reactivex.Single;

import com.mitaza.flash.model.Movie;

import java.util.List;

public abstract class VodDao {

    abstract Single<List<Movie>> getAll();

    abstract Single<Movie> getFirst();

    abstract Single<List<Movie>> getByType(String streamType);

    abstract Single<List<Movie>> getByCategory(String cat);

    abstract void deleteAll();

    abstract void insertAll(List<Movie> itemList);

    /**
     * Delete then insert with no transaction here. Atomicity depends on the subclass.
     */
    void replaceAll(List<Movie> itemList) {
        deleteAll();
        insertAll(itemList);
    }
}
