/*
 * Robolectric tests, on a 1280×720 dp screen, of the movie screens reached from the main menu:
 * categories, search, details, playback in VodActivity with rewind, fast-forward and resume after
 * the background, downloads through AppDownloadService, and error messages. The helpers chain:
 * moviesScreen activates and opens the list, openMovies takes its activity, and openDetails picks
 * a category and a tile from there. requests(path) counts panel hits on one exact path, so tests
 * can tell whether playback went to the network or the cache. download() clears DownloadService's
 * static manager map and marks the network validated before sending the request, so each test gets
 * a fresh manager that is not held back waiting for a network.
 */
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
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.mitaza.flash.activities.MovieDetailsActivity;
import com.mitaza.flash.activities.VodActivity;
import com.mitaza.flash.utils.AppDownloadService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Movies from the menu (issue 7): categories, search, details, playback, downloads; on a TV-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class MoviesTest {
    /**
     * Exact request path of this movie's stream, matched with equals by requests().
     */
    static final String MOVIE_C = "/movie/demo/demo123/1003.mp4";

    /** Activates the demo account and clicks Movies in the main screen's menu. */
    static Activity openMovies() {
        return moviesScreen().get();
    }

    /** As openMovies, giving the screen's controller. */
    static ActivityController<? extends Activity> moviesScreen() {
        Activity main = AppRun.activate("demo", "demo123");
        main.findViewById(R.id.lil_movies).performClick();
        // The controller is kept so callers can drive the lifecycle, for example by turning the
        // device.
        ActivityController<? extends Activity> screen = AppRun.launchNext(main);
        // The list loads asynchronously; at least one tile means the first category has arrived.
        AppRun.waitFor(() -> !titles(screen.get()).isEmpty());
        return screen;
    }

    /**
     * Reads only the grid's attached children, so these are the tiles laid out on screen, in their
     * on-screen order.
     */
    static List<String> titles(Activity streams) {
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.movie_name)).getText().toString());
        }
        return names;
    }

    /** Checks the category, clicks the movie's tile and opens its details once they have loaded. */
    static Activity openDetails(int category, String movie) {
        Activity streams = openMovies();
        ((RadioGroup) streams.findViewById(R.id.pac_content)).getChildAt(category).performClick();
        AppRun.waitFor(() -> titles(streams).contains(movie));
        ((RecyclerView) streams.findViewById(R.id.rv_movies)).getChildAt(titles(streams).indexOf(movie)).performClick();
        Activity details = AppRun.openNext(streams);
        // The details are taken as loaded once the loading bar hides.
        AppRun.waitFor(() -> !details.findViewById(R.id.loading_bar).isShown());
        return details;
    }

    static long requests(String path) {
        // Exact match on the whole request line, so requests with another path or a query string
        // are not counted.
        return AppRun.panel().requests().stream().filter(path::equals).count();
    }

    /** Clicks a controller button: the player's position moves by the step at once; then the button's debounce passes. */
    static void step(Activity vod, Player player, int button, long by) {
        // For example, at 20000 ms a fast-forward with a step of 10000 must give 30000 ms at once,
        // before the looper runs.
        long at = player.getCurrentPosition();
        vod.findViewById(button).performClick();
        assertEquals(at + by, player.getCurrentPosition());
        // Idling the looper lets the button's debounce pass, so the next click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastNotification(String extra) {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Returns null when nothing has been posted; otherwise it reads the extra of the most
        // recently posted notification.
        return all.isEmpty() ? null : all.get(all.size() - 1).extras.getString(extra);
    }

    /** Adds a download through the app's download service. No first-commit code adds one: this is the test's own setup. */
    static AppDownloadService download(String id, String url, String name) {
        // The service keeps its download manager in a static map: one per process on a device, one per test here.
        ReflectionHelpers.<Map<?, ?>>getStaticField(DownloadService.class, "downloadManagerHelpers").clear();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network is given the validated capability so the download manager sees a
        // usable network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // The request data holds the name's bytes; the notifications later show that name as their
        // big text.
        DownloadService.sendAddDownload(RuntimeEnvironment.getApplication(), AppDownloadService.class,
                new DownloadRequest.Builder(id, Uri.parse(url)).setData(name.getBytes()).build(), false);
        // The add-download intent is taken from the shadow and delivered by building the service
        // by hand, because Robolectric does not start services by itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return Robolectric.buildService(AppDownloadService.class, start).create().startCommand(0, 1).get();
    }

    static DownloadRequest downloaded(String url) {
        // Null when the tracker holds no completed download for that URI.
        return ((QuickPlayerApp) RuntimeEnvironment.getApplication()).getDownloadTracker().getDownload(Uri.parse(url));
    }

    @Test
    public void categoriesShowTheirMovies() {
        Activity streams = openMovies();
        RadioGroup categories = streams.findViewById(R.id.pac_content);

        // The first three visible texts are the category buttons.
        assertEquals(List.of("Action", "Comedy", "Documentary"), AppRun.visibleTexts(streams).subList(0, 3));
        assertTrue(((RadioButton) categories.getChildAt(0)).isChecked());
        assertEquals(List.of("Demo Movie C", "Demo Movie B", "Demo Movie A"), titles(streams));

        categories.getChildAt(1).performClick();
        AppRun.waitFor(() -> titles(streams).contains("Demo Comedy A"));
        assertEquals(List.of("Demo Comedy B", "Demo Comedy A"), titles(streams));
    }

    @Test
    public void turningTheDeviceShowsEachCategoryOnceWithTheFirstChecked() {
        // The device is turned, which recreates the screen; the child count of three shows the
        // categories are not added twice.
        Activity streams = AppRun.turn(moviesScreen());
        RadioGroup categories = streams.findViewById(R.id.pac_content);

        assertEquals(3, categories.getChildCount());
        assertEquals(List.of("Action", "Comedy", "Documentary"), AppRun.visibleTexts(streams).subList(0, 3));
        assertTrue(((RadioButton) categories.getChildAt(0)).isChecked());
    }

    @Test
    public void searchShowsTheMatchingMovies() {
        Activity streams = openMovies();
        EditText search = streams.findViewById(R.id.search_src_text);
        InputMethodManager keyboard = (InputMethodManager) streams.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Focusing the search field must bring up the soft keyboard.
        search.requestFocusFromTouch();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        search.setText("Nature");
        AppRun.waitFor(() -> titles(streams).equals(List.of("Demo Nature")));
        assertEquals(List.of("Demo Nature"), titles(streams));

        search.setText("Zombies");
        // A term with no match empties the grid.
        AppRun.waitFor(() -> titles(streams).isEmpty());
        assertEquals(List.of(), titles(streams));
    }

    @Test
    public void aMovieOpensItsDetails() {
        Activity details = openDetails(1, "Demo Comedy B");

        // The details request carries the clicked movie's vod_id and the account's credentials.
        assertTrue(AppRun.panel().requests().contains("/player_api.php?password=demo123&action=get_vod_info&vod_id=1005&username=demo"));
        assertEquals(List.of("Demo Comedy B", "2022", "6", "Comedy, Music", "Eve Director", "Actor Seven, Actor Eight",
                "Neighbours start a band.", "Play"), AppRun.visibleTexts(details));
        assertEquals(3.5f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0f);
        AppRun.waitFor(() -> ((ImageView) details.findViewById(R.id.md_movie_background)).getDrawable() != null);
        // The backdrop is fetched from the panel's image path.
        assertTrue(AppRun.panel().requests().contains("/images/comedy_b_bg.png"));
        assertTrue(((ImageView) details.findViewById(R.id.md_movie_image)).getDrawable() != null);
    }

    @Test
    public void playRequestsTheMovieAndStepsTenSecondsAndGoesOnAfterTheBackground() {
        Activity details = openDetails(0, "Demo Movie C");
        long before = requests(MOVIE_C);
        details.findViewById(R.id.md_play).performClick();
        ActivityController<? extends Activity> screen = AppRun.launchNext(details);
        Activity vod = screen.get();
        AppRun.waitFor(() -> requests(MOVIE_C) > before);

        assertTrue(requests(MOVIE_C) > before);
        assertEquals("Demo Movie C", ((TextView) vod.findViewById(R.id.md_movie_name)).getText().toString());
        ImageView background = vod.findViewById(R.id.imageBackground);
        // The screen starts with the no_image placeholder; the wait ends when the movie's own
        // image replaces it.
        AppRun.waitFor(() -> shadowOf(background.getDrawable()).getCreatedFromResId() != R.drawable.no_image);
        assertNotEquals(R.drawable.no_image, shadowOf(background.getDrawable()).getCreatedFromResId());
        Player player = AppRun.readyPlayer(vod);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(60000, player.getDuration());

        // The rewind at the start leaves the position unchanged (step 0); after +10000, +10000 and
        // -10000 the player sits at 10000 ms.
        step(vod, player, R.id.exo_rew, 0);
        step(vod, player, R.id.exo_ffwd, 10000);
        step(vod, player, R.id.exo_ffwd, 10000);
        step(vod, player, R.id.exo_rew, -10000);

        long left = player.getCurrentPosition();
        // Stopping the screen releases the player, so playback goes idle.
        screen.pause().stop();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        screen.restart().resume();
        Player again = AppRun.readyPlayer(vod);
        assertEquals(Player.STATE_READY, again.getPlaybackState());
        // After restart the player resumes no earlier than where it stopped.
        assertTrue(again.getCurrentPosition() >= left);
        long at = again.getCurrentPosition();
        vod.findViewById(R.id.exo_ffwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player keeps advancing while it plays, so the post-resume step is checked within 500
        // ms.
        assertEquals(at + 10000, again.getCurrentPosition(), 500);
    }

    @Test
    public void aDownloadedMoviePlaysFromTheCache() {
        Activity details = openDetails(0, "Demo Movie C");
        long before = requests(MOVIE_C);
        AppDownloadService service = download("1003", "http://streams.example" + MOVIE_C, "Demo Movie C");
        AppRun.waitFor(() -> "Download completed".equals(lastNotification(Notification.EXTRA_TITLE)));

        // While running, the service's foreground notification shows indeterminate progress.
        assertTrue(shadowOf(service).getLastForegroundNotification().extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        assertEquals("Download completed", lastNotification(Notification.EXTRA_TITLE));
        assertEquals("Demo Movie C", lastNotification(Notification.EXTRA_BIG_TEXT));
        assertEquals("1003", downloaded("http://streams.example" + MOVIE_C).id);
        // Exactly one request, the download's, reached the stream path.
        assertEquals(before + 1, requests(MOVIE_C));

        details.findViewById(R.id.md_play).performClick();
        Activity vod = AppRun.openNext(details);
        assertEquals(Player.STATE_READY, AppRun.readyPlayer(vod).getPlaybackState());
        // Playing made no further request to the stream path, so it came from the cache.
        assertEquals(before + 1, requests(MOVIE_C));
    }

    @Test
    public void failuresGetTheirMessages() {
        // Activation only sets up the app's account state; its screen is not used here.
        AppRun.activate("demo", "demo123");
        // The panel has this movie as mkv: the mp4 is not found, and the download fails after its retries (about 10 s).
        String url = "http://streams.example/movie/demo/demo123/1002.mp4";
        download("1002", url, "Demo Movie B");
        // An id the panel does not know makes the details request fail: a toast is shown and the
        // loading bar stays up.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("id", "9999");
        Activity details = Robolectric.buildActivity(MovieDetailsActivity.class, unknown).setup().get();
        String failed = details.getString(R.string.failed_movie_info);
        AppRun.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertTrue(details.findViewById(R.id.loading_bar).isShown());

        // VodActivity is built directly, with the extras it reads, to reach its player view.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VodActivity.class).putExtra("movie", "movie").putExtra("link", "1003.mp4");
        Activity vod = Robolectric.buildActivity(VodActivity.class, play).setup().get();
        // The player view's error message provider is read by reflection and called with hand-made
        // errors.
        ErrorMessageProvider<ExoPlaybackException> messages = ReflectionHelpers.getField(vod.findViewById(R.id.player_view), "errorMessageProvider");
        Format avc = new Format.Builder().setSampleMimeType("video/avc").build();
        // This exception's constructor is reached through reflection; its cause makes it a decoder
        // query failure.
        Throwable queryFailed = ReflectionHelpers.callConstructor(DecoderQueryException.class, ClassParameter.from(Throwable.class, new IOException()));
        MediaCodecInfo codec = MediaCodecInfo.newInstance("c2.test.decoder", "video/avc", "video/avc", null, false, false, false, false, false);
        // A source error gets the generic message.
        assertEquals("Playback failed", messages.getErrorMessage(ExoPlaybackException.createForSource(new IOException())).second);
        // A renderer error whose cause is not a decoder failure also gets the generic message.
        assertEquals("Playback failed", message(messages, avc, new IllegalStateException()));
        // Each case of DecoderInitializationException maps to its own message: no decoder, no
        // secure decoder, a failed decoder query, and a named decoder that failed to start.
        assertEquals("This device does not provide a decoder for video/avc",
                message(messages, avc, new DecoderInitializationException(avc, null, false, 0)));
        assertEquals("This device does not provide a secure decoder for video/avc",
                message(messages, avc, new DecoderInitializationException(avc, null, true, 0)));
        assertEquals("Unable to query device decoders", message(messages, avc, new DecoderInitializationException(avc, queryFailed, false, 0)));
        assertEquals("Unable to instantiate decoder c2.test.decoder", message(messages, avc, new DecoderInitializationException(avc, null, false, codec)));

        AppRun.waitFor(() -> "Download failed".equals(lastNotification(Notification.EXTRA_TITLE)));
        assertEquals("Download failed", lastNotification(Notification.EXTRA_TITLE));
        assertEquals("Demo Movie B", lastNotification(Notification.EXTRA_BIG_TEXT));
        // A failed download leaves no entry in the tracker.
        assertNull(downloaded(url));
    }

    /** The message for a renderer error of the given cause. */
    static String message(ErrorMessageProvider<ExoPlaybackException> messages, Format format, Exception cause) {
        // Wraps the cause as a renderer error of MediaCodecVideoRenderer at index 0 with the
        // format marked as handled; second is the message half of the provider's pair.
        return messages.getErrorMessage(ExoPlaybackException.createForRenderer(cause, "MediaCodecVideoRenderer", 0, format, C.FORMAT_HANDLED)).second;
    }
}
