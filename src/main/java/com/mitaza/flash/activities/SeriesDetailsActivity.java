/*
 * Shows one series. onCreate reads the "id" extra, builds the info URL and queues a Volley GET. A
 * successful reply goes to showSeriesInfo, and errors go to SeriesDetailsListener. showSeriesInfo
 * parses the JSON with Gson, fills the text views and cover, lists the seasons, and keeps the
 * episode map. A season click then shows that season's episodes from the map. An episode click
 * starts VodActivity with the episode's details.
 */
package com.mitaza.flash.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mitaza.flash.R;
import com.mitaza.flash.adapter.EpisodeAdapter;
import com.mitaza.flash.adapter.SeasonAdapter;
import com.mitaza.flash.model.Episode;
import com.mitaza.flash.model.Season;
import com.mitaza.flash.model.Series;
import com.mitaza.flash.utils.RequestQueueManager;
import com.mitaza.flash.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Map;

/**
 * Series details: poster and info, the seasons, and the episodes of the season clicked; an episode
 * click plays it.
 */
public class SeriesDetailsActivity extends DaggerBaseActivity {

    /**
     * The view fields are set by SeriesDetailsActivity_ViewBinding when ButterKnife.bind runs.
     */
    ImageView mSeriesImage;

    TextView mSeriesName;

    TextView mSeriesGenre;

    TextView mSeriesReleaseDate;

    TextView mSeriesRating;

    TextView mSeriesCast;

    TextView mSeriesDirector;

    TextView mSeriesPlot;

    ListView mSeasonsList;

    ListView mEpisodesList;

    /**
     * The cover URL from the last reply, reused as the image extra for every episode opened.
     */
    String imageUrl;

    /**
     * Episode lists keyed by season number, replaced by each parsed reply.
     */
    private Map<String, List<Episode>> episodes;

    /**
     * The get_series_info reply.
     */
    static class SeriesInfo {
        /**
         * Gson fills these fields by matching their names against the reply's JSON keys.
         */
        List<Season> seasons;
        Series info;
        Map<String, List<Episode>> episodes;
    }

    private void showSeriesInfo(String response) {
        // Runs on the main thread as the Volley success listener.
        SeriesInfo seriesInfo = new Gson().fromJson(response, SeriesInfo.class);
        Series series = seriesInfo.info;
        // Stored for season clicks, which read it later.
        episodes = seriesInfo.episodes;

        mSeriesName.setText(series.getName());
        mSeriesGenre.setText(series.getGenre());
        mSeriesReleaseDate.setText(series.getReleaseDate());
        mSeriesRating.setText(series.getRating());
        mSeriesCast.setText(series.getCast());
        mSeriesDirector.setText(series.getDirector());
        mSeriesPlot.setText(series.getPlot());

        imageUrl = series.getCover();
        // Glide loads the cover asynchronously and draws it into the poster view.
        Glide.with(this).load(imageUrl).into(mSeriesImage);

        // The season list gets its items only here, so season clicks can happen only after a reply
        // has been shown.
        mSeasonsList.setAdapter(new SeasonAdapter(this, seriesInfo.seasons));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(R.layout.activity_series_details);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        // The "id" extra is passed to the URL builder as it is.
        String url = UrlBuilder.buildSeriesInfoUrl(getIntent().getStringExtra("id"));
        RequestQueueManager.getInstance(this).addToRequestQueue(
                new StringRequest(Request.Method.GET, url, this::showSeriesInfo, new SeriesDetailsListener(this)));
    }

    void onSeasonItemClick(AdapterView<?> adapterView, int position) {
        Season season = (Season) adapterView.getItemAtPosition(position);
        // The clicked season's number selects its episodes, which replace whatever the episode
        // list showed before.
        mEpisodesList.setAdapter(new EpisodeAdapter(this, episodes.get(season.getSeasonNumber())));
    }

    /**
     * Plays the episode the way MovieDetailsActivity.playStream plays a movie.
     */
    void onEpisodeItemClick(AdapterView<?> adapterView, int position) {
        Episode episode = (Episode) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(this, VodActivity.class);
        intent.putExtra("movie", "series");
        intent.putExtra("name", episode.getTitle());
        intent.putExtra("image", imageUrl);
        // The link joins the id and extension, for example id 12 and "mp4" give "12.mp4".
        intent.putExtra("link", episode.getId() + "." + episode.getContainerExtension());
        startActivity(intent);
    }
}
