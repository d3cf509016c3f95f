/*
 * Butter Knife binding for MovieDetailsActivity. The constructor finds each view by id in source
 * and stores it in the activity's fields. It also attaches the play click listener. unbind() later
 * clears those fields and the listener, and may be called only once.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;

/**
 * Binds the views of a MovieDetailsActivity and the play click; unbind() releases them all.
 */
public class MovieDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MovieDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View playView;

    public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView. The quoted text names the
        // field in that error.
        target.mMovieAge = Utils.findRequiredViewAsType(source, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.md_movie_image, "field 'mMovieImage'", ImageView.class);
        target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.md_movie_background, "field 'mMovieBackground'", ImageView.class);
        target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ConstraintLayout.class);
        // Fetched without a cast because only a click listener is attached. The text names the
        // handler method for the error message.
        view = Utils.findRequiredView(source, R.id.md_play, "method 'playStream'");
        playView = view;
        // The listener gets both this binding and the activity, and the activity handles the play
        // tap.
        view.setOnClickListener(new PlayStreamClickListener(this, target));
    }

    @Override
    public void unbind() {
        MovieDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind fails the check above.
        this.target = null;

        target.mMovieAge = null;
        target.mMovieImage = null;
        target.mMovieName = null;
        target.mMovieCast = null;
        target.mMovieDirector = null;
        target.mMovieGenre = null;
        target.mMoviePlot = null;
        target.mMovieRating = null;
        target.mMovieBackground = null;
        target.mMovieYear = null;
        target.loadingBar = null;

        // Detaching the listener stops the view from holding the listener, which holds the
        // activity.
        playView.setOnClickListener(null);
        playView = null;
    }
}
