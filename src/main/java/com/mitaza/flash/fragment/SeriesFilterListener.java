/*
 * Loads the series for the category whose radio button was checked.
 */
package com.mitaza.flash.fragment;

import android.widget.RadioGroup;

import com.mitaza.flash.model.Category;

import java.util.List;

class SeriesFilterListener implements RadioGroup.OnCheckedChangeListener {
    final SeriesFragment fragment;
    final List<Category> categories;

    SeriesFilterListener(SeriesFragment fragment, List<Category> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is used directly as a list index, so button ids must run from 0 to size-1; for
        // example, id 2 selects categories.get(2).
        Category category = this.categories.get(checkedId);
        SeriesFragment.loadCategorySeriesFor(this.fragment, category.getCategoryId());
    }
}
