/*
 * Copies each channel list delivered by the view model into the on-demand adapter; the adapter
 * must exist before the first delivery, which onViewCreated ensures by building it first.
 */
package com.mitaza.flash.fragment;

import androidx.lifecycle.Observer;

import com.mitaza.flash.model.LiveStream;

import java.util.List;

class OnDemandObserver implements Observer<List<LiveStream>> {

    final OnDemandFragment fragment;

    OnDemandObserver(OnDemandFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(final List<LiveStream> channels) {
        fragment.adapter.setMovies(channels);
    }
}
