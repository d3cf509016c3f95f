/*
 * Thin pass-through to the DAO: replaceCategories runs the transactional replace on the caller's
 * thread, and getCategories returns the DAO's lazy Single unchanged.
 */
package com.mitaza.flash.database.category;

import com.mitaza.flash.model.Category;

import io.reactivex.Single;

import java.util.List;

public class VodCategoryRepository implements VodCategorySource {

    private final VodCategoryDao dao;

    public VodCategoryRepository(VodCategoryDao dao){
        this.dao = dao;
    }

    public void replaceCategories(List<Category> categories){
        dao.replaceAll(categories);
    }

    public Single<List<Category>> getCategories(){
        return dao.getAll();
    }
}
