/*
 * RecyclerView adapter for movies, filled through setMovies. Each movie_item shows the name and a
 * poster that Glide loads, with no_image as placeholder. Every holder handles its own clicks and
 * passes the view and adapter position to the OnMovieClickListener given at construction. Each
 * holder also gets a MovieFocusListener tied to this adapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.mitaza.flash.R;
import com.mitaza.flash.model.Movie;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    private List<Movie> movies;
    private Context context;
    private OnMovieClickListener listener;

    public MovieAdapter(Context context, OnMovieClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (movies == null)
            return 0;
        return movies.size();
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        // The poster is decoded at 300 by 250 pixels and centre-cropped, with no_image shown while
        // loading and on error.
        Movie movie = movies.get(position);
        holder.movieTitle.setText(movie.getName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);

        RequestBuilder<Drawable> builder = Glide.with(context).load(movie.getStreamIcon());
        builder.apply(options);
        builder.into(holder.movieImageView);
    }

    /**
     * A null list keeps the old movies, but the refresh still runs.
     */
    public void setMovies(List<Movie> movies) {
        if (movies != null)
            this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public MovieAdapter.MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_item, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * No bounds or null check: it throws if no list has been set or the position is out of range.
     */
    public Movie getMovie(int position) {
        return movies.get(position);
    }

    public interface OnMovieClickListener {
        void onMovieClick(View v, int position);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView movieTitle;
        ImageView movieImageView;


        public MovieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // MovieAdapter.this hands the focus listener the enclosing adapter along with this
            // holder.
            view.setOnFocusChangeListener(new MovieFocusListener(this, MovieAdapter.this));
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while a data change is pending,
            // and that value is passed on as is.
            if (listener != null) {
                listener.onMovieClick(v, getAdapterPosition());
            }
        }
    }
}
