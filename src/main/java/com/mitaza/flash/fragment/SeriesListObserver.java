/*
 * Observer that passes each emitted series list as-is to the series fragment's adapter via
 * setSeries.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.Series;

import java.util.List;

class SeriesListObserver implements Observer<List<Series>> {
    final SeriesFragment fragment;

    SeriesListObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Series> series) {
        this.fragment.adapter.setSeries(series);
    }
}
