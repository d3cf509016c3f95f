/*
 * Runs the home screen: it shows recent movies and series in two horizontal lists fed by view
 * models, and keeps the local catalogue fresh with a repeating timer. Each tick refreshes remote
 * config and account info and downloads six catalogue lists in parallel, zipped into one
 * ContentBundle. storeContent writes such a bundle through the view models and reloads both lists.
 * The timer is disposed in onPause and recreated in onResume with a short first delay. Two static
 * handlers are published in onCreate so other screens can message this activity.
 */
package com.mitaza.flash.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.mitaza.flash.R;
import com.mitaza.flash.adapter.MovieAdapter;
import com.mitaza.flash.adapter.SeriesAdapter;
import com.mitaza.flash.api.ContentBundle;
import com.mitaza.flash.api.PlayerApi;
import com.mitaza.flash.api.RetrofitClient;
import com.mitaza.flash.database.category.VodCategoryViewModel;
import com.mitaza.flash.database.itemsettings.ItemSettingViewModel;
import com.mitaza.flash.database.livecat.LiveCatViewModel;
import com.mitaza.flash.database.livestreams.ChannelViewModel;
import com.mitaza.flash.database.series.SeriesViewModel;
import com.mitaza.flash.database.seriescat.SeriesCatViewModel;
import com.mitaza.flash.database.vod.VodViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.model.Movie;
import com.mitaza.flash.model.Series;
import com.mitaza.flash.response.MovieResponse;
import com.mitaza.flash.utils.AppPreferences;
import com.mitaza.flash.utils.UrlBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class MainActivity extends AppCompatActivity implements MovieAdapter.OnMovieClickListener, SeriesAdapter.OnItemClickListener {

    ScrollView scrollView;
    Guideline guideline;
    LinearLayout messageLinearLayout;
    RecyclerView mLatestMoviesRV;

    RecyclerView mLatestSeriesRV;

    ImageView mMovieBackground;

    VodCategoryViewModel vodCategoryViewModel;
    SeriesViewModel seriesViewModel;
    ItemSettingViewModel favoritesViewModel;
    SeriesCatViewModel seriesCategoryViewModel;

    SlidingPaneLayout slidingPane;

    /**
     * True between onPostResume and onPause.
     */
    private boolean resumed;

    /**
     * Static so MenuFragment can reach it without holding the activity; MenuFragment checks it for
     * null, so it is only usable after onCreate assigns it.
     */
    public static Handler menuHandler;
    public static Handler navigationHandler;

    TextView messagesTxtView;

    /**
     * Holds the current interval subscription; onPause disposes it, and onResume uses isDisposed
     * to decide whether to start a new one.
     */
    Disposable timerDisposable;
    ViewModelFactory viewModelFactory;

    private PlayerApi apiService;

    ChannelViewModel liveViewModel;
    LiveCatViewModel packagesViewModel;

    VodViewModel movieViewModel;

    private MovieAdapter movieAdapter;
    private SeriesAdapter seriesAdapter;

    /**
     * Live categories get the favorites entry prepended first. Live channels are handed to
     * ChannelUpdateTask one second later through this thread's looper. VOD, VOD category, series
     * and series category data are written at once, and then both lists are reloaded.
     */
    void storeContent(ContentBundle bundle) {
        addFavoritesCategory(bundle.getLiveCategories());

        int delay = 1000*1;
        Handler handler = new Handler();
        handler.postDelayed(new ChannelUpdateTask(this, bundle), delay);

        movieViewModel.replaceVods(bundle.getVodStreams());
        vodCategoryViewModel.replaceCategories(bundle.getVodCategories());
        seriesViewModel.replaceAll(bundle.getSeries());
        seriesCategoryViewModel.save(bundle.getSeriesCategories());

        loadMovies();
        loadSeries();
    }

    /**
     * Only the first backdrop URL is used, center-cropped into the background image; a null or
     * empty backdrop list leaves the current background untouched.
     */
    void loadMovieBackground(MovieResponse response) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();

        if(response.getInfo().getBackdropPath() != null && response.getInfo().getBackdropPath().size() > 0) {
            String url = response.getInfo().getBackdropPath().get(0);

            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load(url);

            builder.apply(requestOptions);
            builder.into(mMovieBackground);
        }

    }

    /**
     * The request runs asynchronously, and Retrofit hands its result to MainDataCallback rather
     * than to the caller.
     */
    void fetchMovieInfo(String id) {
        Call<MovieResponse> response = apiService.getVodInfo(UrlBuilder.getVodInfoParams(id));

        response.enqueue(new MainDataCallback(this));
    }

    /**
     * Only shows a toast. An error also ends the interval, so no further ticks arrive; onResume
     * later sees the subscription disposed and starts a new one.
     */
    private void onTimerError(Throwable throwable) {
        Toast.makeText(this, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a horizontal list with a new adapter on every call, replacing the previous one.
     */
    private void showLatestSeries(List<Series> seriesList) {
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        mLatestSeriesRV.setLayoutManager(layoutManager);
        mLatestSeriesRV.setHasFixedSize(true);

        // The adapter is kept in a field because onItemClick looks up the clicked series through
        // it.
        this.seriesAdapter = new SeriesAdapter(this, this);

        mLatestSeriesRV.setAdapter(this.seriesAdapter);

        seriesAdapter.setSeries(seriesList);
    }

    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same list setup as showLatestSeries and keeps the adapter for onMovieClick. In
     * addition, every delivery of the recent list posts MainStartTask one second later.
     */
    private void showLatestMovies(List<Movie> movieList) {
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mLatestMoviesRV.setLayoutManager(layoutManager);
        mLatestMoviesRV.setHasFixedSize(true);

        movieAdapter = new MovieAdapter(this, this);

        mLatestMoviesRV.setAdapter(movieAdapter);

        movieAdapter.setMovies(movieList);

        Handler handler = new Handler();
        handler.postDelayed(new MainStartTask(this), 1000);
    }

    FirebaseRemoteConfig remoteConfig;

    /**
     * Mutates the given list in place, inserting a Favorite category with id "-1" at index 0 so it
     * appears first. It then loads the items of origin 2 and merges them into that list through
     * ListMergeObserver.
     */
    private void addFavoritesCategory(List<LiveCategory> liveCategories) {
        liveCategories.add(0, new LiveCategory("-1", "Favorite", 0, false, 0));

        favoritesViewModel.fetchByOrigin(2);
        favoritesViewModel.getItems().observe(this, new ListMergeObserver(this, liveCategories));
    }

    /**
     * Follows the same pattern as addFavoritesCategory for channels, loading the items of origin 1
     * into ChannelMergeObserver through the same favoritesViewModel.
     */
    final void observeChannels(List<LiveStream> channels) {
        favoritesViewModel.fetchByOrigin(1);
        favoritesViewModel.getItems().observe(this, new ChannelMergeObserver(this, channels));
    }

    /**
     * Back never closes the screen directly; it opens the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Uses the shared dialog_message layout, overriding only the confirm label, the title and the
     * text. Both buttons get listeners that hold the activity and the dialog. They are attached
     * after show, which works because the buttons belong to the layout already inflated.
     */
    final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button btnYes = dialogLayout.findViewById(R.id.yes_button);
        Button btnNo = dialogLayout.findViewById(R.id.cancel_button);
        TextView dialog_title = dialogLayout.findViewById(R.id.dialog_title);
        TextView dialog_text = dialogLayout.findViewById(R.id.dialog_text);

        btnYes.setText(getResources().getString(R.string.close));
        dialog_text.setText(getResources().getString(R.string.exit_message));
        dialog_title.setText(getResources().getString(R.string.close_app_title));

        builder.setView(dialogLayout);
        AlertDialog dialog = builder.create();

        dialog.show();


        btnYes.setOnClickListener(new DialogExitClickListener(this, dialog));
        btnNo.setOnClickListener(new DialogDismissClickListener(this, dialog));
    }

    /**
     * Ticks are observed on the main thread, so onTimerTick may touch views and view models
     * directly.
     */
    private void startTimer() {
        // First refresh after 30 minutes, then every 10 minutes
        timerDisposable = Observable.interval(1000*60*30, 1000*60*10, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onTimerTick, this::onTimerError);
    }

    /**
     * Runs asynchronously; the account status is handled by AccountStatusCallback and is not
     * returned.
     */
    private void fetchUserInfo() {
        apiService.getAccountInfo(UrlBuilder.getAuthParams()).enqueue(new AccountStatusCallback(this));
    }

    /**
     * The load is triggered first, and TitleObserver then receives the latest VOD through the view
     * model's live data.
     */
    final void observeLatestVod() {
        movieViewModel.loadLatestVod();
        movieViewModel.getLatestVod().observe(this, new TitleObserver(this));
    }

    private void loadMovies() {
        movieViewModel.loadRecentVods();
        movieViewModel.getRecentVods().observe(this, movies -> showLatestMovies(movies));
    }

    private void loadSeries() {
        seriesViewModel.loadAll();
        seriesViewModel.getAllSeries().observe(this, series -> showLatestSeries(series));
    }

    /**
     * finish() removes this activity from the back stack, so pressing back on the splash screen
     * does not return here.
     */
    final void openSplashScreen() {
        Intent intent = new Intent(this, SplashScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * An empty "message" preference leaves the message layout as it is. Otherwise the text is
     * shown as a single-line marquee that repeats without limit (-1) and runs because the view is
     * selected. Any exception is swallowed, so a failure here never reaches onCreate.
     */
    final void showMessage() {
        try {
            if(AppPreferences.preferences.getString("message", "").length() != 0) {
                messageLinearLayout.setVisibility(View.VISIBLE);
                messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                messagesTxtView.setMarqueeRepeatLimit(-1);
                messagesTxtView.setText(AppPreferences.preferences.getString("message", ""));
                messagesTxtView.setSelected(true);
                messagesTxtView.setSingleLine(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Defaults come from the bundled XML; fetching happens only later, on timer ticks, through
     * observeRemoteConfig.
     */
    private void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    /**
     * The listener is scoped to this activity, so Firebase removes it when the activity stops.
     */
    private void observeRemoteConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new StartupConfigListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the view fields right after the layout is set; the two lists used by loadMovies
        // and loadSeries below are among them.
        ButterKnife.bind(this);

        // Runs before the ViewModelProviders calls below, which use viewModelFactory.
        AndroidInjection.inject(this);

        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);

        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        liveViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelViewModel.class);
        packagesViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        vodCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodCategoryViewModel.class);
        seriesCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCatViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingViewModel.class);

        slidingPane = findViewById(R.id.sliding_pane);
        // A transparent fade color keeps the content under the pane from being dimmed while it
        // slides.
        slidingPane.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        slidingPane.setPanelSlideListener(new MainDrawerListener(this));

        // Both handlers are published before the timer starts, so other screens can message this
        // activity from then on.
        menuHandler = new MainHandler(this);
        navigationHandler = new NavigationHandler(this);

        // The initial lists come from the view models; the network refresh waits for the first
        // timer tick.
        startTimer();

        loadMovies();
        loadSeries();
        showMessage();

        initRemoteConfig();
    }

    /**
     * productId goes straight to seriesAdapter.getSeries. The series id is passed to
     * SeriesDetailsActivity as the string extra "id", and the poster view inside the clicked item
     * is the shared element for the transition.
     */
    @Override
    public void onItemClick(View view, int productId) {
        Series series = seriesAdapter.getSeries(productId);

        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("id", series.getSeriesId().toString());

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));


        startActivity(intent, options.toBundle());
    }

    /**
     * Mirrors onItemClick for movies; MovieDetailsActivity reads the "id" extra in loadFromIntent.
     */
    @Override
    public void onMovieClick(View view, int productId) {
        Movie movie = movieAdapter.getMovie(productId);

        Intent intent = new Intent(this, MovieDetailsActivity.class);
        intent.putExtra("id", movie.getStreamId().toString());

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }

    /**
     * zip emits only once all six requests have produced a value, and a failure of any one of them
     * reaches ChannelEventObserver as an error. The requests run on a new thread and the result is
     * observed on the main thread.
     */
    public void onTimerTick(Long tick) {
        observeRemoteConfig();
        fetchUserInfo();

        // Fetch all catalogue lists in parallel and combine them into one bundle
        Observable.zip(
                apiService.getLiveStreams(UrlBuilder.getActionParams("get_live_streams")),
                apiService.getLiveCategories(UrlBuilder.getActionParams("get_live_categories")),
                apiService.getVodStreams(UrlBuilder.getActionParams("get_vod_streams")),
                apiService.getVodCategories(UrlBuilder.getActionParams("get_vod_categories")),
                apiService.getSeries(UrlBuilder.getActionParams("get_series")),
                apiService.getSeriesCategories(UrlBuilder.getActionParams("get_series_categories")), ChannelListCombiner.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ChannelEventObserver(this));
    }

    /**
     * Stops the periodic refresh while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();

        timerDisposable.dispose();
        resumed = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        resumed = true;
    }

    /**
     * On the first resume after onCreate the subscription is still live, so nothing changes. After
     * a pause it has been disposed, so a new timer starts with a 10000 ms first delay instead of
     * 30 minutes and then repeats every 10 minutes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(timerDisposable.isDisposed()) {
            timerDisposable = Observable.interval(10000, 1000*60*10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick, this::onTimerError);
        }
    }
}
