/*
 * Fills and clears a SeriesViewHolder's view fields for ButterKnife. The constructor looks up
 * movie_name and iv_poster in the given view and fails if either is missing or has another type.
 * unbind nulls both fields and the stored holder.
 */
package com.mitaza.flash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
    private SeriesAdapter.SeriesViewHolder holder;

    public SeriesAdapter$SeriesViewHolder_ViewBinding(SeriesAdapter.SeriesViewHolder holder, View view) {
        this.holder = holder;
        holder.movieTitle = Utils.findRequiredViewAsType(view, R.id.movie_name, "field 'movieTitle'", TextView.class);
        holder.movieImageView = Utils.findRequiredViewAsType(view, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SeriesAdapter.SeriesViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the holder first marks this binding as spent, so a second unbind hits the
            // IllegalStateException above.
            this.holder = null;
            holder.movieTitle = null;
            holder.movieImageView = null;
        }
    }
}
