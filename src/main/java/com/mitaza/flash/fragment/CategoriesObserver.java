package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Category2;

import java.util.List;

class CategoriesObserver implements Observer<List<Category2>> {

    final MoviesFragment fragment;

    CategoriesObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(final List<Category2> categories) {
        if (categories != null) {
            MoviesFragment.showCategoriesFor(fragment, categories);
        }
    }
}
