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

import c.b.a.c_2;
import c.b.a.f.e_2;
import c.b.a.k;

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
        Movie movie = movies.get(position);
        holder.movieTitle.setText(movie.getName());
        e_2 options = new e_2()
                .b()
                .a(300, 250)
                .b(R.drawable.no_image)
                .a(R.drawable.no_image);

        String imgUrl;
        imgUrl = movie.getPosterUrl();

        k<Drawable> builder = c_2.b(context).a(imgUrl);
        builder.a(options);
        builder.a(holder.movieImageView);
    }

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

    public Movie getMovie(int position) {
        return movies.get(position);
    }

    public interface OnMovieClickListener {
        void onItemClick2(View v, int i);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView movieTitle;
        ImageView movieImageView;


        public MovieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnFocusChangeListener(new MovieFocusListener(this, MovieAdapter.this));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick2(v, f());
            }
        }
    }
}
