/*
 * Creates one shared Retrofit instance on first use and returns that same instance on every later
 * call, set up to parse JSON with a customised Gson and to return RxJava 2 types.
 */
package com.mitaza.flash.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.mitaza.flash.utils.StringAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    public static Retrofit getRetrofit() {
        if (retrofit == null) {

            clientBuilder.addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);


            GsonBuilder gsonBuilder = new GsonBuilder();
            // Every String value is read and written through StringAdapter instead of Gson's
            // default handling.
            gsonBuilder.registerTypeAdapter(String.class, new StringAdapter());
            // Fields without @Expose are skipped in both directions, so a model field lacking it
            // keeps its default value after parsing.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            // The base URL ends in a slash, as Retrofit requires, and the relative path
            // player_api.php in PlayerApi is resolved against it.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://streaming.example/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
