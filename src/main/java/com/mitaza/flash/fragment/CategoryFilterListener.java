/*
 * Turns a radio-button selection into a movies search, using the checked id directly as the index
 * of the chosen category in the list.
 */
package com.mitaza.flash.fragment;

import android.widget.RadioGroup;

import com.mitaza.flash.model.Category;

import java.util.List;

class CategoryFilterListener implements RadioGroup.OnCheckedChangeListener {

    // Movies fragment instance
    final MoviesFragment fragment;
    final List<Category> categories;

    // constructor
    CategoryFilterListener(MoviesFragment fragment,List<Category> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Category category = this.categories.get(checkedId);
        // Stored before searching so that clearing the search text later reloads this same
        // category.
        this.fragment.currentQuery = category.getCategoryId();
        this.fragment.search(this.fragment.currentQuery);
    }
}
