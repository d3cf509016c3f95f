/*
 * Shows one movie's details. onCreate reads the "id" extra and requests the VOD info, and the
 * result of that request goes to MovieDetailsCallback. bindMovieDetails fills the screen from a
 * response, hiding the loading view and setting the texts, poster, backdrop and rating. It also
 * stores the name, poster URL and stream file name, which playStream passes to VodActivity; these
 * stay null until a response has been bound.
 */
package com.mitaza.flash.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.mitaza.flash.R;
import com.mitaza.flash.api.PlayerApi;
import com.mitaza.flash.api.RetrofitClient;
import com.mitaza.flash.response.MovieResponse;
import com.mitaza.flash.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import retrofit2.Call;

public class MovieDetailsActivity extends DaggerBaseActivity {

    TextView mMovieAge;

    ImageView mMovieImage;

    TextView mMovieName;

    TextView mMovieCast;

    TextView mMovieDirector;

    TextView mMovieGenre;

    TextView mMoviePlot;

    RatingBar mMovieRating;

    ImageView mMovieBackground;

    TextView mMovieYear;

    ConstraintLayout loadingBar;

    /**
     * Set by bindMovieDetails and read by playStream.
     */
    String imageUrl;
    String streamLink;
    String movieName;

    private PlayerApi apiService;

    void bindMovieDetails(MovieResponse response) {
        loadingBar.setVisibility(View.GONE);

        movieName = response.getMovieData().getName();

        mMovieName.setText(movieName);
        mMovieAge.setText(response.getInfo().getAge());
        mMovieCast.setText(response.getInfo().getCast());
        mMovieDirector.setText(response.getInfo().getDirector());
        mMovieGenre.setText(response.getInfo().getGenre());
        mMoviePlot.setText(response.getInfo().getPlot());

        // Only the year is shown, taken from the first four characters: "2019-05-10" gives "2019".
        // A null or empty date leaves the year view as it is.
        String date = response.getInfo().getReleaseDate();
        if(date != null && !date.isEmpty())
            mMovieYear.setText(date.substring(0, 4));

        imageUrl = response.getInfo().getMovieImage();
        // Builds a file name from the stream id and container extension: 123 and mkv give
        // "123.mkv".
        streamLink = response.getMovieData().getStreamId() + "." + response.getMovieData().getContainerExtension();

        RequestOptions options = new RequestOptions().centerCrop();

        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(imageUrl);

        builder.apply(options);

        builder.into(mMovieImage);

        // Only the first backdrop is loaded, with the same center crop as the poster.
        if(response.getInfo().getBackdropPath() != null && response.getInfo().getBackdropPath().size() > 0) {
                String bkg_url = response.getInfo().getBackdropPath().get(0);

                RequestBuilder<Drawable> builder2 = Glide.with(this)
                        .load(bkg_url);

                builder2.apply(options);

                builder2.into(mMovieBackground);
        }

        // The rating is halved onto the bar, so "7.4" gives 3.7. A null or non-numeric rating
        // makes parsing throw, and the bar falls back to 0.
        try {
            float rate = Float.parseFloat(response.getInfo().getRating());

            mMovieRating.setRating(rate/2);
        } catch (Exception e) {
            mMovieRating.setRating(0);
        }
    }

    private void loadMovieInfo(String id) {
        Call<MovieResponse> response = apiService.getVodInfo(UrlBuilder.getVodInfoParams(id));
        response.enqueue(new MovieDetailsCallback(this));
    }

    /**
     * Without extras or an "id" key nothing is requested, so bindMovieDetails never runs.
     */
    private void loadFromIntent() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(extras.containsKey("id")) {
                loadMovieInfo(extras.getString("id"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        AndroidInjection.inject(this);
        // ButterKnife.bind needs the layout set by setContentView to find the views.
        ButterKnife.bind(this);

        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        loadFromIntent();
    }

    /**
     * Passes a "movie" extra with the value "movie" along with the name, poster URL and link from
     * the last bindMovieDetails. "link" holds only the id-and-extension file name.
     */
    public void playStream() {
        Intent intent = new Intent(this, VodActivity.class);
        intent.putExtra("movie", "movie");
        intent.putExtra("name", movieName);
        intent.putExtra("image", imageUrl);
        intent.putExtra("link", streamLink);
        startActivity(intent);
    }
}
