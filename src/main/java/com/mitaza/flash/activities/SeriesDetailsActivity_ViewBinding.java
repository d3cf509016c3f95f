/*
 * Butter Knife binding for SeriesDetailsActivity. The constructor looks up the eight info views
 * and the two lists and stores them in the activity. It gives each list an item click listener
 * that forwards to the activity's season or episode handler. unbind() nulls every field and
 * removes both listeners, and throws if called again.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;

/**
 * Binds the views of a SeriesDetailsActivity and sets the item click listeners of its two lists;
 * unbind() releases them.
 */
public class SeriesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    private SeriesDetailsActivity target;

    /**
     * The seasons list view, kept so unbind can remove its item listener.
     */
    private View seasonsView;

    /**
     * The episodes list view, kept for the same reason.
     */
    private View episodesView;

    public SeriesDetailsActivity_ViewBinding(final SeriesDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type.
        target.mSeriesImage = Utils.findRequiredViewAsType(source, R.id.series_poster, "field 'mSeriesImage'", ImageView.class);
        target.mSeriesName = Utils.findRequiredViewAsType(source, R.id.series_name, "field 'mSeriesName'", TextView.class);
        target.mSeriesGenre = Utils.findRequiredViewAsType(source, R.id.series_genre, "field 'mSeriesGenre'", TextView.class);
        target.mSeriesReleaseDate = Utils.findRequiredViewAsType(source, R.id.series_release_date, "field 'mSeriesReleaseDate'", TextView.class);
        target.mSeriesRating = Utils.findRequiredViewAsType(source, R.id.series_rating, "field 'mSeriesRating'", TextView.class);
        target.mSeriesCast = Utils.findRequiredViewAsType(source, R.id.series_cast, "field 'mSeriesCast'", TextView.class);
        target.mSeriesDirector = Utils.findRequiredViewAsType(source, R.id.series_director, "field 'mSeriesDirector'", TextView.class);
        target.mSeriesPlot = Utils.findRequiredViewAsType(source, R.id.series_plot, "field 'mSeriesPlot'", TextView.class);
        // The text names both the field and the handler method, since this one view serves both.
        view = Utils.findRequiredView(source, R.id.seasons_list, "field 'mSeasonsList' and method 'onSeasonItemClick'");
        // castView checks the view found above is a ListView before it is stored.
        target.mSeasonsList = Utils.castView(view, R.id.seasons_list, "field 'mSeasonsList'", ListView.class);
        seasonsView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new SeriesSeasonItemClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.episodes_list, "field 'mEpisodesList' and method 'onEpisodeItemClick'");
        target.mEpisodesList = Utils.castView(view, R.id.episodes_list, "field 'mEpisodesList'", ListView.class);
        episodesView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new SeriesEpisodeItemClickListener(this, target));
    }

    @Override
    public void unbind() {
        SeriesDetailsActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated call hits the check above.
        this.target = null;

        target.mSeriesImage = null;
        target.mSeriesName = null;
        target.mSeriesGenre = null;
        target.mSeriesReleaseDate = null;
        target.mSeriesRating = null;
        target.mSeriesCast = null;
        target.mSeriesDirector = null;
        target.mSeriesPlot = null;
        target.mSeasonsList = null;
        target.mEpisodesList = null;

        ((AdapterView<?>) seasonsView).setOnItemClickListener(null);
        // Listener removed above so the list no longer refers to the activity.
        seasonsView = null;
        ((AdapterView<?>) episodesView).setOnItemClickListener(null);
        episodesView = null;
    }
}
