/*
 * Declares the Retrofit requests, all sent as GET to the same path player_api.php, so which data
 * the server returns depends only on the query map each caller passes. The three one-off lookups
 * (account, movie info, short EPG) return a Call, and the six list fetches return RxJava
 * Observables that emit the parsed list.
 */
package com.mitaza.flash.api;

import com.mitaza.flash.model.Category;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.model.Movie;
import com.mitaza.flash.model.Series;
import com.mitaza.flash.response.EpgResponse;
import com.mitaza.flash.response.LoginResponse;
import com.mitaza.flash.response.MovieResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PlayerApi {

    /**
     * A Call sends nothing until the caller executes or enqueues it.
     */
    @GET("player_api.php")
    Call<LoginResponse> getAccountInfo(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<LiveStream>> getLiveStreams(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<LiveCategory>> getLiveCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<Category>> getVodCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<Movie>> getVodStreams(@QueryMap Map<String, String> options);

    /**
     * Same return type as getVodCategories; only the options passed in tell the two requests
     * apart.
     */
    @GET("player_api.php")
    Observable<List<Category>> getSeriesCategories(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Observable<List<Series>> getSeries(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Call<MovieResponse> getVodInfo(@QueryMap Map<String, String> options);

    @GET("player_api.php")
    Call<EpgResponse> getShortEpg(@QueryMap Map<String, String> options);
}
