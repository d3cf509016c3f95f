/*
 * Mirrors an item view's focus onto its holder's movieTitle view, so the title is marked selected
 * exactly while the item has focus.
 */
package com.mitaza.flash.adapter;

import android.view.View;

class MovieFocusListener implements View.OnFocusChangeListener {

    final MovieAdapter.MovieViewHolder holder;
    final MovieAdapter adapter;

    MovieFocusListener(MovieAdapter.MovieViewHolder holder, MovieAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        holder.movieTitle.setSelected(hasFocus);
    }
}
