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
    private List<Movie> vodCategories;
    private List<Category> vodStreams;
    private List<Series> seriesCategories;
    private List<Category> seriesStreams;

    public ContentBundle(List<LiveStream> liveStreams, List<LiveCategory> liveCategories,
                         List<Movie> vodCategories, List<Category> vodStreams,
                         List<Series> seriesCategories, List<Category> seriesStreams) {
        this.liveStreams = liveStreams;
        this.liveCategories = liveCategories;
        this.vodCategories = vodCategories;
        this.vodStreams = vodStreams;
        this.seriesCategories = seriesCategories;
        this.seriesStreams = seriesStreams;
    }

    public List<LiveCategory> getLiveCategories() {
        return liveCategories;
    }

    public List<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    public List<Category> getSeriesStreams() {
        return seriesStreams;
    }

    public List<Series> getSeriesCategories() {
        return seriesCategories;
    }

    public List<Category> getVodStreams() {
        return vodStreams;
    }

    public List<Movie> getVodCategories() {
        return vodCategories;
    }
}
