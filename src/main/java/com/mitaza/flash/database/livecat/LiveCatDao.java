/*
 * Abstract category store whose subclass supplies the queries; replaceAll is built from two of
 * them.
 */
package com.mitaza.flash.database.livecat;

import io.reactivex.Single;

import com.mitaza.flash.model.LiveCategory;

import java.util.List;

public abstract class LiveCatDao {

    /**
     * Deletes before inserting, so no earlier rows survive; atomicity comes from the caller's
     * transaction.
     */
    void replaceAll(List<LiveCategory> categories) {
        deleteAll();
        insertAll(categories);
    }

    // all categories ordered by orderId
    abstract Single<List<LiveCategory>> getAll();

    abstract void deleteAll();

    abstract void insertAll(List<LiveCategory> itemList);

    abstract void insert(LiveCategory category);

}
