/*
 * Forwards each categories update from a LiveData to the movies fragment's showCategories,
 * skipping null values so the fragment only ever receives a real list.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Category;

import java.util.List;

class CategoriesObserver implements Observer<List<Category>> {

    final MoviesFragment fragment;

    CategoriesObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(final List<Category> categories) {
        if (categories != null) {
            fragment.showCategories(categories);
        }
    }
}
