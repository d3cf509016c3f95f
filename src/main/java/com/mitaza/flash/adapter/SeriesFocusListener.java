/*
 * Marks the holder's movieTitle as selected while its item view has focus and clears it when focus
 * leaves.
 */
package com.mitaza.flash.adapter;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {

    final SeriesAdapter.SeriesViewHolder holder;
    final SeriesAdapter adapter;

    SeriesFocusListener(SeriesAdapter.SeriesViewHolder holder, SeriesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        holder.movieTitle.setSelected(hasFocus);
    }
}
