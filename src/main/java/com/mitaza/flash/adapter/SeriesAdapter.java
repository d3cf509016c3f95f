/*
 * Binds a list of Series to poster-and-title cells in a RecyclerView. setSeries replaces the list,
 * null included, and rebinds every row. Holders get their views through ButterKnife, which sets
 * movieTitle and movieImageView via SeriesAdapter$SeriesViewHolder_ViewBinding. Clicks go to the
 * OnItemClickListener with the holder's adapter position, and focus changes go to a
 * SeriesFocusListener.
 */
package com.mitaza.flash.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mitaza.flash.R;
import com.mitaza.flash.model.Series;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    private List<Series> seriesList;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * The listener may be null; clicks are then ignored. The list starts unset, so the adapter
     * shows nothing until setSeries is called.
     */
    public SeriesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setSeries runs, or after it is passed null, the list is null; report zero rows so
        // binding never reads it.
        if (seriesList == null)
            return 0;
        return seriesList.size();
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the cell picks up the parent's theme.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new SeriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        Series series = seriesList.get(position);

        //setting name
        holder.movieTitle.setText(series.getName());
        // Set on every bind so a recycled cell always shows its title, whatever visibility it had
        // before.
        holder.movieTitle.setVisibility(View.VISIBLE);

        //setting poster
        String posterUrl = series.getCover();

        // Sets no disk cache strategy or priority, so Glide's defaults apply to series posters.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);

        RequestBuilder<Drawable> fullRequest = Glide
                .with(context)
                .load(posterUrl);
        fullRequest.apply(requestOptions);
        fullRequest.into(holder.movieImageView);
    }

    /**
     * Unlike setMovies in OnDemandAdapter, null is stored as given and empties the list.
     */
    public void setSeries(List<Series> seriesList) {
        this.seriesList = seriesList;
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list and a position below getItemCount().
     */
    public Series getSeries(int position) {
        return seriesList.get(position);
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView movieTitle;
        ImageView movieImageView;

        public SeriesViewHolder(View v) {
            super(v);
            // Fills movieTitle and movieImageView; it must run before any bind reads them.
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            v.setOnFocusChangeListener(new SeriesFocusListener(this, SeriesAdapter.this));
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener was supplied. Otherwise the position passed may
            // be NO_POSITION (-1) if the item is gone.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
