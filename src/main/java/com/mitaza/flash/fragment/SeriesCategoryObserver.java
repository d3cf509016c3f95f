/*
 * Hands each non-null category list emitted by the observed data to the series fragment for
 * display; null emissions are ignored.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Category;

import java.util.List;

class SeriesCategoryObserver implements Observer<List<Category>> {
    final SeriesFragment fragment;

    SeriesCategoryObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Category> categories) {
        if (categories != null) {
            SeriesFragment.showCategoriesFor(this.fragment, categories);
        }

    }
}
