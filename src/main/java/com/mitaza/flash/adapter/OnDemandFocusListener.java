package com.mitaza.flash.adapter;

import android.view.View;

/**
 * Keeps the title's selected state in step with the row's focus.
 */
class OnDemandFocusListener implements View.OnFocusChangeListener {

    final OnDemandAdapter.MovieViewHolder holder;
    final OnDemandAdapter adapter;

    /**
     * Binds to one holder for good, so each row needs its own listener; sharing one would toggle
     * only the first row's title.
     */
    OnDemandFocusListener(OnDemandAdapter.MovieViewHolder holder, OnDemandAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The title is selected only while the row has focus; it is cleared again on blur.
        holder.title.setSelected(hasFocus);
    }
}
