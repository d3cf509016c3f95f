/*
 * Shows LiveStream entries as poster-and-title cells in a RecyclerView. setMovies supplies the
 * list and triggers a full rebind, and until then getItemCount reports zero. Each holder routes
 * clicks on its item view to the OnItemClickListener given at construction, passing the holder's
 * adapter position. It routes focus changes to an OnDemandFocusListener. Binding resets the poster
 * to a placeholder, then starts an asynchronous Glide load of the stream icon into it.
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

import com.mitaza.flash.R;
import com.mitaza.flash.model.LiveStream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OnDemandAdapter extends RecyclerView.Adapter<OnDemandAdapter.MovieViewHolder> {

    /**
     * Stays null until setMovies gets a non-null list; getItemCount guards against that.
     */
    private List<LiveStream> movies = null;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public OnDemandAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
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
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.movie_item, parent, false);
            return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        LiveStream movie = movies.get(position);

        // Holders are recycled, so the poster is cleared first; otherwise the previous row's image
        // would show until the new load finishes.
        holder.poster.setImageResource(R.drawable.no_image);
        //setting the poster
            try {
                // Center-crops to 300 by 250 pixels, shows no_image while loading and on failure,
                // caches both the source and the transformed image on disk, and asks for high
                // priority.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .override(300, 250)
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                RequestBuilder<Drawable> fullRequest = Glide
                        .with(context)
                        .load(movie.getStreamIcon());
                fullRequest.apply(requestOptions);
                // Starting the load into the ImageView makes Glide drop any earlier request on the
                // same view, so a fast-recycled holder does not get a stale poster.
                fullRequest.into(holder.poster);
            } catch (Exception e) {
            }

        //setting the title
        holder.title.setText(movie.getName());
    }

    /**
     * A null argument keeps the current list, but every row is still rebound. For example,
     * setMovies(null) after a 10-item list leaves 10 rows.
     */
    public void setMovies(List<LiveStream> movies) {
        if (movies != null) {
            this.movies = movies;
        }
        notifyDataSetChanged();
    }

    /**
     * Requires a list set earlier and a position within 0 to getItemCount() minus 1.
     */
    public LiveStream getMovie(int position) {
        return movies.get(position);
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView poster;
        TextView title;

        public MovieViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_poster);
            title = itemView.findViewById(R.id.movie_name);
            itemView.setOnClickListener(this);
            // Focus is handled per holder, so each item view toggles only its own title.
            itemView.setOnFocusChangeListener(new OnDemandFocusListener(this, OnDemandAdapter.this));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be NO_POSITION (-1) if the item was removed before the
                // click is handled; it is passed on unchanged.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
