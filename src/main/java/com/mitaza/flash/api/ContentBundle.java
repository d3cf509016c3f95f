/*
 * Groups six lists fetched for one catalogue: live streams, live categories, movies, movie
 * categories, series and series categories. The constructor stores each list reference as given
 * and each getter returns that same reference, so callers share one list with the bundle and nulls
 * pass through unchecked.
 */
package com.mitaza.flash.api;

import com.mitaza.flash.model.Category;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.model.Movie;
import com.mitaza.flash.model.Series;

import java.util.List;

public class ContentBundle {

    private List<LiveStream> liveStreams;
    private List<LiveCategory> liveCategories;
    private List<Movie> vodStreams;
    private List<Category> vodCategories;
    private List<Series> series;
    private List<Category> seriesCategories;

    /**
     * Parameters come in item-then-category pairs for live, movies and series; vodCategories and
     * seriesCategories are both List<Category>, so swapping them by mistake still compiles.
     */
    public ContentBundle(List<LiveStream> liveStreams, List<LiveCategory> liveCategories,
                         List<Movie> vodStreams, List<Category> vodCategories,
                         List<Series> series, List<Category> seriesCategories) {
        this.liveStreams = liveStreams;
        this.liveCategories = liveCategories;
        this.vodStreams = vodStreams;
        this.vodCategories = vodCategories;
        this.series = series;
        this.seriesCategories = seriesCategories;
    }

    public List<LiveCategory> getLiveCategories() {
        return liveCategories;
    }

    public List<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    public List<Category> getSeriesCategories() {
        return seriesCategories;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<Category> getVodCategories() {
        return vodCategories;
    }

    public List<Movie> getVodStreams() {
        return vodStreams;
    }
}
