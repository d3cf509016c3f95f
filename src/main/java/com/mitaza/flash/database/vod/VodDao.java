package com.mitaza.flash.database.vod;

import e.a.v;

import com.mitaza.flash.model.Movie;

import java.util.List;

public abstract class VodDao {

    abstract v<List<Movie>> getAll();

    abstract v<Movie> getFirst();

    abstract v<List<Movie>> getByType(String streamType);

    abstract v<List<Movie>> getByCategory(String cat);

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
