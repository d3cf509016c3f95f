/*
 * Abstract movie store whose reads return Singles and whose subclass supplies every query.
 */
package com.mitaza.flash.database.vod;

import io.reactivex.Single;

import com.mitaza.flash.model.Movie;

import java.util.List;

public abstract class VodDao {

    abstract Single<List<Movie>> getRecent();

    abstract Single<Movie> getLatest();

    abstract Single<List<Movie>> searchByName(String name);

    abstract Single<List<Movie>> getByCategory(String cat);

    abstract void deleteAll();

    abstract void insertAll(List<Movie> itemList);

    /**
     * Runs the delete and then the insert, with no transaction of its own.
     */
    void replaceAll(List<Movie> itemList) {
        deleteAll();
        insertAll(itemList);
    }
}
