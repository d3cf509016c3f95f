/*
 * Abstract access layer for stored categories; replaceAll clears the table first and then inserts
 * the given list, in that order.
 */
package com.mitaza.flash.database.category;

import com.mitaza.flash.model.Category;

import io.reactivex.Single;

import java.util.List;

public abstract class VodCategoryDao {

    abstract void insert(List<Category> categories);

    abstract void deleteAll();

    abstract Single<List<Category>> getAll();

    void replaceAll(final List<Category> categories){
        deleteAll();
        insert(categories);
    }

}
