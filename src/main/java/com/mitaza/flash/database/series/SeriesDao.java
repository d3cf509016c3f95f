/*
 * Declares the read and write operations on stored series that SeriesDaoImpl implements. Reads
 * return RxJava Singles, while writes return nothing and run synchronously. The one concrete
 * method, replaceAll, is overridden in SeriesDaoImpl to wrap both steps in a transaction.
 */
package com.mitaza.flash.database.series;

import com.mitaza.flash.model.Series;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesDao {

    abstract void insertAll(List<Series> seriesList);

    abstract void deleteAll();

    // Clears the table, then stores the given list.
    void replaceAll(List<Series> seriesList){
        deleteAll();
        insertAll(seriesList);
    }

    abstract Single<List<Series>> getAll();

    abstract Single<List<Series>> getByCategory(String id);

    abstract Single<List<Series>> searchByName(String name);

    abstract Single<List<Series>> getLatest();


}
