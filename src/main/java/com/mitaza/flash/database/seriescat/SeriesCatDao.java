/*
 * Abstract Category store: subclasses supply insert, delete and query, and replaceAll clears the
 * table and then inserts, in that order.
 */
package com.mitaza.flash.database.seriescat;

import com.mitaza.flash.model.Category;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesCatDao {

    abstract void insertAll(List<Category> list);

    abstract void deleteAll();

    abstract Single<List<Category>> queryAll();

    void replaceAll(List<Category> list) {
        deleteAll();
        insertAll(list);
    }

}
