/*
 * Robolectric tests of the main screen reached by activating an account through AppRun. They check
 * that the newest-movie and newest-series rows and the backdrop match the panel, that items, menu
 * entries and the exit button start the right screen or dialog, that the account message scrolls
 * as a marquee, and that the periodic refresh downloads the catalogue again and re-checks the
 * account. The refresh tests swap RxJava's computation scheduler for LooperClock, so timers fire
 * only when the test moves Robolectric's main-looper clock with idleFor. The @After method resets
 * the plugins so later tests get the normal schedulers back.
 */
package com.mitaza.flash;

import static com.mitaza.flash.ActivationTest.assertCatalogueStored;
import static com.mitaza.flash.ActivationTest.column;
import static com.mitaza.flash.ActivationTest.panel;
import static com.mitaza.flash.ActivationTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.flash.activities.LiveActivity;
import com.mitaza.flash.activities.MovieDetailsActivity;
import com.mitaza.flash.activities.SeriesDetailsActivity;
import com.mitaza.flash.activities.SettingsActivity;
import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.activities.StreamsActivity;
import com.mitaza.flash.adapter.MovieAdapter;
import com.mitaza.flash.adapter.SeriesAdapter;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** Issue 5: the main screen after activation: rows, items, marquee, menu, exit dialog and the periodic refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void ownTimersAgain() {
        // Undoes the scheduler handler that the refresh tests install; without this, LooperClock
        // would leak into later tests in the same JVM and their timers would wait for idleFor.
        RxJavaPlugins.reset();
    }

    @Test
    public void theNewestMoviesAndSeriesFillTheRowsAndTheNewestMovieGivesTheBackdrop() {
        // Counts the panel requests made before activation, so the get_vod_info check below only
        // looks at requests that this activation caused.
        int seen = AppRun.panel().requests().size();
        Activity main = AppRun.activate("demo", "demo123");
        RecyclerView movies = main.findViewById(R.id.rv_latest_movies);
        RecyclerView series = main.findViewById(R.id.rv_latest_series);
        ImageView backdrop = main.findViewById(R.id.background_image);
        // The rows and the backdrop fill asynchronously; waiting for more than one child in each
        // row and a backdrop drawable avoids asserting on a half-loaded screen.
        AppRun.waitFor(() -> movies.getChildCount() > 1 && series.getChildCount() > 1 && backdrop.getDrawable() != null);

        List<String> newestMovies = panel("vod_streams", "name", "added");
        // The movie row is compared with at most the first ten panel movies, so a panel with fewer
        // than ten still matches; the series row is compared in full.
        assertEquals(newestMovies.subList(0, Math.min(10, newestMovies.size())), titles(movies));
        assertEquals(panel("series", "name", "last_modified"), titles(series));
        assertTrue(movies.getChildCount() > 1 && series.getChildCount() > 1);
        String newest = panel("vod_streams", "stream_id", "added").get(0);
        List<String> requests = AppRun.panel().requests().subList(seen, AppRun.panel().requests().size());
        // The backdrop is expected to come from a get_vod_info request for the newest movie's
        // stream_id; on failure the message lists every request seen since activation.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("action=get_vod_info") && r.contains("vod_id=" + newest)));
        assertNotNull(backdrop.getDrawable());
        // This account has no message, so the message bar stays hidden.
        assertFalse(main.findViewById(R.id.messages_layout).isShown());
    }

    @Test
    public void aMovieAndASeriesOpenTheirDetailsWithTheirId() {
        Activity main = AppRun.activate("demo", "demo123");
        RecyclerView movies = main.findViewById(R.id.rv_latest_movies);
        RecyclerView series = main.findViewById(R.id.rv_latest_series);
        AppRun.waitFor(() -> movies.getChildCount() > 1 && series.getChildCount() > 1);

        // Position 1 is clicked rather than 0, so the check below proves the id comes from the
        // clicked item and not from the first one.
        movies.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MovieDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(panel("vod_streams", "stream_id", "added").get(1), opened.intent.getStringExtra("id"));
        // The details screen is started for result with non-null options, which the shadow records
        // with the intent.
        assertNotNull(opened.options);

        series.findViewHolderForAdapterPosition(1).itemView.performClick();
        opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SeriesDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(panel("series", "series_id", "last_modified").get(1), opened.intent.getStringExtra("id"));
        assertNotNull(opened.options);
    }

    @Test
    public void theAccountMessageRunsAsAnEndlessMarqueeAndNoEndDateShows() {
        Activity main = AppRun.activate("forever", "forever123");
        TextView message = main.findViewById(R.id.messages_txt_view);

        assertTrue(main.findViewById(R.id.messages_layout).isShown());
        // The expected message is the second row of the panel's accounts message column, the one
        // for this account.
        assertEquals(panel("accounts", "message", null).get(1), message.getText().toString());
        assertEquals(TextUtils.TruncateAt.MARQUEE, message.getEllipsize());
        // A repeat limit of -1 makes the TextView marquee repeat without end.
        assertEquals(-1, message.getMarqueeRepeatLimit());
        // A TextView marquee only scrolls while the view is selected, so selection is part of the
        // contract.
        assertTrue(message.isSelected());
        // With no end date the label keeps its heading and never gets a date line.
        assertEquals("Vencimento:\nDias", ((TextView) main.findViewById(R.id.account_valid)).getText().toString());
    }

    @Test
    public void theMenuOpensOnFocusShowsTheEndDateAndEachItemOpensItsScreen() {
        Activity main = AppRun.activate("demo", "demo123");
        Guideline guideline = main.findViewById(R.id.guideline);
        TextView expiry = main.findViewById(R.id.account_valid);
        // Before the menu gets focus the expiry label is hidden.
        assertFalse(expiry.isShown());

        main.findViewById(R.id.lil_movies).requestFocusFromTouch();
        // drawn() is polled so that each check draws a frame and the sliding pane keeps moving
        // until the label shows.
        AppRun.waitFor(() -> drawn(main) && expiry.isShown());
        // Focus widens the menu: the guideline moves to 60% of the layout.
        assertEquals(0.6f, ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent, 0.001);
        // The expected text formats the account's end timestamp in the JVM's default time zone, as
        // the screen does.
        assertEquals("Expire in:\n " + new SimpleDateFormat("yyyy/MM/dd").format(new Date(2524608000000L)), expiry.getText().toString());
        assertTrue(main.findViewById(R.id.logo_imageView).isShown());

        // Parallel arrays: the i-th menu item must start the i-th screen with the i-th "id" extra,
        // where null means no extra. Movies and series share StreamsActivity and differ only by
        // that extra.
        int[] items = {R.id.lil_live, R.id.lil_movies, R.id.lil_series, R.id.lil_settings};
        Class<?>[] screens = {LiveActivity.class, StreamsActivity.class, StreamsActivity.class, SettingsActivity.class};
        String[] ids = {null, "movie", "series", null};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            // A click may post its start, so the loop waits for a queued intent;
            // getNextStartedActivity then consumes it, so the next pass sees only its own intent.
            AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getStringExtra("id"));
        }

        // Focus leaves the menu for a row: the menu narrows again.
        RecyclerView movies = main.findViewById(R.id.rv_latest_movies);
        // Focusing the first tile of a row takes focus out of the menu.
        movies.getChildAt(0).requestFocusFromTouch();
        AppRun.waitFor(() -> drawn(main) && !expiry.isShown());
        // The guideline returns to 20%, and the label and logo hide again.
        assertEquals(0.2f, ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent, 0.001);
        assertFalse(main.findViewById(R.id.logo_imageView).isShown());
    }

    @Test
    public void backAsksBeforeClosingCancelStaysAndYesCloses() {
        Activity main = AppRun.activate("demo", "demo123");

        // A full key press, down then up, is dispatched as the system would send it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.close_app_title), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(main.getString(R.string.exit_message), ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        assertEquals(main.getString(R.string.close), ((TextView) dialog.findViewById(R.id.yes_button)).getText().toString());
        // Cancel only dismisses the dialog; the activity must not be finishing.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.lil_exit).performClick();
        // Waiting for a dialog other than the first proves the exit item builds a new one.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.yes_button).performClick();
        assertFalse(again.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyRefreshDownloadsAndStoresTheCatalogueAndRechecksTheAccount() {
        // The refresh timer runs on the main looper, so Robolectric's clock drives it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new LooperClock());
        Activity main = AppRun.activate("forever", "forever123");
        AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_latest_movies)).getChildCount() > 1);
        // The stored catalogue tables and the status and message prefs are emptied, so the refresh
        // can only pass by writing them again.
        for (String table : new String[]{"live_table", "liveCat_table", "vod_table", "vodCat_table", "series_table", "seriesCat_table"}) {
            ActivationTest.database().execSQL("DELETE FROM " + table);
        }
        prefs().edit().remove("status").remove("message").commit();
        // Baseline of account requests; each later step expects exactly one more.
        int asked = ActivationTest.accountRequests();

        // At 29 minutes no refresh may have run; settle(500) lets any stray work finish before the
        // count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        ActivationTest.settle(500);
        assertEquals(asked, ActivationTest.accountRequests());
        assertFalse(main.isFinishing());

        // One more minute reaches 30 minutes, the first refresh, which refills the tables and the
        // prefs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppRun.waitFor(() -> column("SELECT name FROM live_table").size() > 0 && prefs().contains("message"));
        assertEquals(asked + 1, ActivationTest.accountRequests());
        assertEquals("Active", prefs().getString("status", null));
        assertEquals(panel("accounts", "message", null).get(1), prefs().getString("message", null));
        assertCatalogueStored();
        // The licence check (remote config) refuses here: it says so and closes the main screen; its on-demand switch is on.
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertTrue(main.findViewById(R.id.lil_ondemand).isShown());

        // Ten further minutes of clock bring one more account check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(AppRun.waitFor(() -> ActivationTest.accountRequests() == asked + 2));

        // A pause and resume of the screen leads to another account check within ten seconds.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppRun.waitFor(() -> ActivationTest.accountRequests() == asked + 3));
    }

    @Test
    public void anAccountNoLongerActiveAtTheRefreshGoesBackToTheSplash() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new LooperClock());
        Activity main = AppRun.activate("demo", "demo123");
        AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_latest_movies)).getChildCount() > 1);
        // From now on the panel has the account as expired.
        PanelServer expired = AppRun.panelWith("\"Active\"", "\"Expired\"");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
            // After the 30-minute refresh the stored status becomes Expired and the next screen
            // started is the splash screen.
            assertTrue(AppRun.waitFor(() -> "Expired".equals(prefs().getString("status", null))));
            assertTrue(AppRun.openNext(main) instanceof SplashScreen);
        } finally {
            AppRun.use(AppRun.panel());
            expired.stop();
        }
    }

    /** Draws the screen once, as the display does each frame: the sliding pane moves on while drawn. */
    private static boolean drawn(Activity activity) {
        // A 1×1 bitmap is enough, because only the draw pass matters; returning true lets the call
        // sit inside a waitFor condition.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The main looper as a scheduler that reads Robolectric's clock, so the periodic ticks follow idleFor. */
    private static final class LooperClock extends Scheduler {
        /**
         * Delegates all scheduling to the main looper's scheduler; only now() is changed.
         */
        private final Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());

        @Override
        public Worker createWorker() {
            Worker worker = main.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // Delayed work is posted to the main looper, so it runs when idleFor moves the
                    // clock past its due time.
                    return worker.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    // Reads SystemClock.uptimeMillis, which Robolectric moves only with its own
                    // clock, so periodic scheduling computes each next tick from that clock and
                    // not from wall time; for example, after idleFor of 30 minutes, now() is 30
                    // minutes further on.
                    return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /**
     * Reads names from the adapter rather than from views, so items that are not laid out count
     * too; the adapter's type selects getMovie or getSeries.
     */
    private static List<String> titles(RecyclerView row) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            names.add(row.getAdapter() instanceof MovieAdapter ? ((MovieAdapter) row.getAdapter()).getMovie(i).getName() : ((SeriesAdapter) row.getAdapter()).getSeries(i).getName());
        }
        return names;
    }
}
