package com.mitaza.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.mitaza.flash.activities.MovieDetailsActivity;
import com.mitaza.flash.utils.AppDownloadService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Movies from the menu: categories, search, details, playback and downloads (issue 7), on a TV-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class MoviesTest {

    /** Activates the demo account and clicks Movies in the main screen's menu. */
    static Activity openMovies() {
        Activity main = AppRun.activate("demo", "demo123");
        main.findViewById(R.id.lil_movies).performClick();
        Activity streams = AppRun.openNext(main);
        AppRun.waitFor(() -> !titles(streams).isEmpty());
        return streams;
    }

    /** The titles of the tiles shown in the movie grid. */
    static List<String> titles(Activity streams) {
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.movie_name)).getText().toString());
        }
        return names;
    }

    /** Checks the category, clicks the movie's tile and opens its details once they have loaded. */
    static Activity openDetails(Activity streams, int category, String movie) {
        ((RadioGroup) streams.findViewById(R.id.pac_content)).getChildAt(category).performClick();
        AppRun.waitFor(() -> titles(streams).contains(movie));
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        grid.getChildAt(titles(streams).indexOf(movie)).performClick();
        Activity details = AppRun.openNext(streams);
        AppRun.waitFor(() -> !details.findViewById(R.id.loading_bar).isShown());
        return details;
    }

    static long streamRequests(String path) {
        return AppRun.panel().requests().stream().filter(path::equals).count();
    }

    /** The position the player's controller shows, once it is the expected one. */
    static String stepTo(Activity vod, int button, String expected) {
        TextView position = vod.findViewById(R.id.exo_position);
        vod.findViewById(button).performClick();
        AppRun.waitFor(() -> position.getText().toString().equals(expected));
        return position.getText().toString();
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Adds a download through the app's download service; no screen of the app adds one, so this is the test's own setup. */
    static AppDownloadService download(String id, String url, String name) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        DownloadService.sendAddDownload(RuntimeEnvironment.getApplication(), AppDownloadService.class,
                new DownloadRequest.Builder(id, Uri.parse(url)).setData(name.getBytes()).build(), false);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return Robolectric.buildService(AppDownloadService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void categoriesShowTheirMovies() {
        Activity streams = openMovies();
        RadioGroup categories = streams.findViewById(R.id.pac_content);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            names.add(((RadioButton) categories.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Action", "Comedy", "Documentary"), names);
        assertTrue(((RadioButton) categories.getChildAt(0)).isChecked());
        assertEquals(List.of("Demo Movie C", "Demo Movie B", "Demo Movie A"), titles(streams));

        categories.getChildAt(1).performClick();
        AppRun.waitFor(() -> titles(streams).contains("Demo Comedy A"));
        assertEquals(List.of("Demo Comedy B", "Demo Comedy A"), titles(streams));
    }

    @Test
    public void searchShowsTheMatchingMovies() {
        Activity streams = openMovies();
        EditText search = streams.findViewById(R.id.search_src_text);
        InputMethodManager keyboard = (InputMethodManager) streams.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        search.requestFocusFromTouch();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        search.setText("Nature");
        AppRun.waitFor(() -> titles(streams).equals(List.of("Demo Nature")));
        assertEquals(List.of("Demo Nature"), titles(streams));

        search.setText("Zombies");
        AppRun.waitFor(() -> titles(streams).isEmpty());
        assertEquals(List.of(), titles(streams));
    }

    @Test
    public void aMovieOpensItsDetails() {
        Activity details = openDetails(openMovies(), 1, "Demo Comedy B");

        assertTrue(details instanceof MovieDetailsActivity);
        assertTrue(AppRun.panel().requests().contains("/player_api.php?password=demo123&action=get_vod_info&vod_id=1005&username=demo"));
        List<String> texts = AppRun.visibleTexts(details);
        assertEquals(List.of("Demo Comedy B", "2022", "6", "Comedy, Music", "Eve Director", "Actor Seven, Actor Eight",
                "Neighbours start a band.", "Play"), texts);
        assertEquals(3.5f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0f);
        AppRun.waitFor(() -> ((ImageView) details.findViewById(R.id.md_movie_background)).getDrawable() != null);
        assertTrue(AppRun.panel().requests().contains("/images/comedy_b_bg.png"));
        assertTrue(((ImageView) details.findViewById(R.id.md_movie_image)).getDrawable() != null);
    }

    @Test
    public void playRequestsTheMovieAndStepsTenSeconds() {
        Activity details = openDetails(openMovies(), 0, "Demo Movie C");
        long before = streamRequests("/movie/demo/demo123/1003.mp4");
        details.findViewById(R.id.md_play).performClick();
        Activity vod = AppRun.openNext(details);
        AppRun.waitFor(() -> streamRequests("/movie/demo/demo123/1003.mp4") > before);

        assertEquals(before + 1, streamRequests("/movie/demo/demo123/1003.mp4"));
        assertEquals("Demo Movie C", ((TextView) vod.findViewById(R.id.md_movie_name)).getText().toString());
        ImageView background = vod.findViewById(R.id.imageBackground);
        AppRun.waitFor(() -> shadowOf(background.getDrawable()).getCreatedFromResId() != R.drawable.no_image);
        assertNotEquals(R.drawable.no_image, shadowOf(background.getDrawable()).getCreatedFromResId());
        // The stand-in's file holds no tracks, so there is nothing to choose.
        assertFalse(vod.findViewById(R.id.track_selector).isEnabled());

        assertEquals("00:00", stepTo(vod, R.id.exo_rew, "00:00"));
        assertEquals("00:10", stepTo(vod, R.id.exo_ffwd, "00:10"));
        assertEquals("00:20", stepTo(vod, R.id.exo_ffwd, "00:20"));
        assertEquals("00:10", stepTo(vod, R.id.exo_rew, "00:10"));
    }

    @Test
    public void aDownloadedMoviePlaysFromTheCache() {
        Activity details = openDetails(openMovies(), 0, "Demo Movie C");
        String url = "http://streams.example/movie/demo/demo123/1003.mp4";
        long before = streamRequests("/movie/demo/demo123/1003.mp4");
        AppDownloadService service = download("1003", url, "Demo Movie C");
        AppRun.waitFor(() -> notifications().size() > 1);

        assertTrue(shadowOf(service).getLastForegroundNotification().extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        Notification completed = notifications().get(1);
        assertEquals("Download completed", completed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Demo Movie C", completed.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(url, ((QuickPlayerApp) RuntimeEnvironment.getApplication()).getPlaybackHelper().getDownload(Uri.parse(url)).uri.toString());
        assertEquals(before + 1, streamRequests("/movie/demo/demo123/1003.mp4"));

        details.findViewById(R.id.md_play).performClick();
        Activity vod = AppRun.openNext(details);
        String failed = vod.getString(R.string.error_generic);
        AppRun.waitFor(() -> AppRun.visibleTexts(vod).contains(failed));
        assertEquals(before + 1, streamRequests("/movie/demo/demo123/1003.mp4"));
    }
}
