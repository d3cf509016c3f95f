/*
 * Robolectric tests on a 1280×720 landscape screen drive the Series part of the app: each test
 * activates the demo account through AppRun, clicks from the main screen into the series screen or
 * a series' details, and polls with AppRun.waitFor until the panel's data has been laid out. The
 * helpers read only what is on screen. tiles maps the grid's attached children to adapter
 * positions, tile finds one attached tile by its name, texts flattens a view tree's TextViews, and
 * clickRow fires a ListView item click.
 */
package com.mitaza.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.mitaza.flash.activities.SeriesDetailsActivity;
import com.mitaza.flash.activities.VodActivity;
import com.mitaza.flash.fragment.SeriesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Issue 8: the Series screen from the main menu, its search, a series' seasons and episodes, and playing an episode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SeriesTest {

    @Test
    public void theSeriesMenuShowsCategoriesAndCheckingOneShowsItsSeries() {
        Activity streams = openSeriesScreen();
        RadioGroup categories = streams.findViewById(R.id.pac_content);
        // The series screen puts a SeriesFragment into R.id.content.
        assertTrue(((AppCompatActivity) streams).getSupportFragmentManager().findFragmentById(R.id.content) instanceof SeriesFragment);
        // the first category is checked for the user, and its series come newest first
        assertTrue(AppRun.waitFor(() -> tiles(streams).equals(Arrays.asList("Demo Series B", "Demo Series A"))));
        assertEquals(Arrays.asList("Drama", "Crime"), texts(categories));
        // getCheckedRadioButtonId returns a view id, so 0 means the checked button carries id 0,
        // which is the first category's button (see also the isChecked check in the next test).
        assertEquals(0, categories.getCheckedRadioButtonId());

        // Clicking a radio button checks it, and the grid then reloads with the second category's
        // series.
        categories.getChildAt(1).performClick();

        assertTrue(tiles(streams).toString(), AppRun.waitFor(() -> tiles(streams).equals(Arrays.asList("Demo Courtroom", "Demo Detective"))));
    }

    @Test
    public void turningTheDeviceShowsEachCategoryOnceWithTheFirstChecked() {
        Activity main = AppRun.activate("demo", "demo123");
        main.findViewById(R.id.lil_series).performClick();
        // launchNext hands back the controller instead of the activity, so AppRun.turn can
        // recreate the screen afterwards.
        ActivityController<? extends Activity> screen = AppRun.launchNext(main);
        AppRun.waitFor(() -> tiles(screen.get()).equals(Arrays.asList("Demo Series B", "Demo Series A")));
        Activity streams = AppRun.turn(screen);
        RadioGroup categories = streams.findViewById(R.id.pac_content);

        // After recreation the categories must appear once each, not appended a second time, with
        // the first one checked again.
        assertEquals(Arrays.asList("Drama", "Crime"), texts(categories));
        assertEquals(0, categories.getCheckedRadioButtonId());
        assertTrue(((RadioButton) categories.getChildAt(0)).isChecked());
        // There is no waitFor here: the tiles must already be there right after the turn.
        assertEquals(Arrays.asList("Demo Series B", "Demo Series A"), tiles(streams));
    }

    @Test
    public void searchShowsTheMatchingSeriesAndClearingItShowsTheLatestAgain() {
        Activity streams = openSeriesScreen();
        AppRun.waitFor(() -> tiles(streams).equals(Arrays.asList("Demo Series B", "Demo Series A")));
        EditText search = streams.findViewById(R.id.search_src_text);

        search.setText("Series");
        // "Series" matches both series, and the result comes A before B, unlike the newest-first
        // order of the category.
        assertTrue(tiles(streams).toString(), AppRun.waitFor(() -> tiles(streams).equals(Arrays.asList("Demo Series A", "Demo Series B"))));

        search.setText("Westerns");
        // With no match the adapter has zero items, so tiles returns an empty list.
        assertTrue(tiles(streams).toString(), AppRun.waitFor(() -> tiles(streams).isEmpty()));

        // An empty search shows the latest series of every category, all four of them.
        search.setText("");
        assertTrue(tiles(streams).toString(), AppRun.waitFor(() -> tiles(streams).equals(
                Arrays.asList("Demo Courtroom", "Demo Detective", "Demo Series B", "Demo Series A"))));
    }

    @Test
    public void aSeriesOnTheMainScreenOpensItsDetailsSeasonsAndTheEpisodesOfTheSeasonClicked() {
        Activity main = AppRun.activate("demo", "demo123");
        RecyclerView row = main.findViewById(R.id.rv_latest_series);
        // tile returns null until the named tile is attached to the main screen's latest-series
        // row.
        AppRun.waitFor(() -> tile(row, "Demo Detective") != null);
        tile(row, "Demo Detective").performClick();
        Activity details = AppRun.openNext(main);
        assertTrue(details instanceof SeriesDetailsActivity);
        assertEquals("503", details.getIntent().getStringExtra("id"));
        ListView seasons = details.findViewById(R.id.seasons_list);
        ListView episodes = details.findViewById(R.id.episodes_list);
        // A ListView's getChildCount counts only laid-out rows, so 2 means both season rows are on
        // screen.
        assertTrue(AppRun.waitFor(() -> seasons.getChildCount() == 2));

        List<String> shown = AppRun.visibleTexts(details);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Demo Detective", "Crime", "Jon Director", "A detective solves cases in a harbour town.")));
        assertEquals(details.getString(R.string.transition_poster), details.findViewById(R.id.series_poster).getTransitionName());
        // Each row holds a number TextView and a name TextView, so texts yields them in pairs.
        assertEquals(Arrays.asList("1", "Season 1", "2", "Season 2"), texts(seasons));

        // Row index 1 is Season 2, which has two episodes; row 0 then switches the list to Season
        // 1's three.
        clickRow(seasons, 1);
        assertTrue(AppRun.waitFor(() -> episodes.getChildCount() == 2));
        assertEquals(Arrays.asList("1", "Cold Case", "2", "The Witness"), texts(episodes));
        clickRow(seasons, 0);
        assertTrue(AppRun.waitFor(() -> episodes.getChildCount() == 3));
        assertEquals(Arrays.asList("1", "The Missing Boat", "2", "The Lighthouse", "3", "Low Tide"), texts(episodes));
    }

    @Test
    public void anEpisodeClickedPlaysItsFileFromThePanel() {
        Activity streams = openSeriesScreen();
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        AppRun.waitFor(() -> tile(grid, "Demo Series B") != null);
        tile(grid, "Demo Series B").performClick();
        Activity details = AppRun.openNext(streams);
        assertEquals("502", details.getIntent().getStringExtra("id"));
        ListView seasons = details.findViewById(R.id.seasons_list);
        ListView episodes = details.findViewById(R.id.episodes_list);
        AppRun.waitFor(() -> seasons.getChildCount() == 2);
        clickRow(seasons, 1);
        AppRun.waitFor(() -> episodes.getChildCount() == 2);

        clickRow(episodes, 1);
        Activity player = AppRun.openNext(details);

        assertTrue(player instanceof VodActivity);
        // The episode file is requested with the account's username and password in the path, and
        // the test waits until the panel has logged that path.
        assertTrue(AppRun.waitFor(() -> AppRun.panel().requests().contains("/series/demo/demo123/50222.mkv")));
        assertEquals("School Trip", ((TextView) player.findViewById(R.id.md_movie_name)).getText().toString());
        assertEquals(Player.STATE_READY, AppRun.readyPlayer(player).getPlaybackState());
    }

    /** Activates the demo account and clicks Series in the main screen's menu. */
    private static Activity openSeriesScreen() {
        Activity main = AppRun.activate("demo", "demo123");
        main.findViewById(R.id.lil_series).performClick();
        return AppRun.openNext(main);
    }

    /** The names on the grid's tiles, in the grid's order. */
    private static List<String> tiles(Activity streams) {
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        // The array is sized by the adapter's count, not by the attached children, so positions
        // not yet laid out stay null. For example, with 4 items and 2 attached tiles the result is
        // [x, y, null, null], and an equality check fails until every tile is shown.
        String[] names = new String[grid.getAdapter().getItemCount()];
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(tile);
            // A child being removed reports NO_POSITION (-1), so the bounds check skips it along
            // with any position past the array.
            if (position >= 0 && position < names.length) {
                names[position] = ((TextView) tile.findViewById(R.id.movie_name)).getText().toString();
            }
        }
        return Arrays.asList(names);
    }

    /**
     * Only attached children are searched, so a tile that is scrolled away or not yet bound gives
     * null.
     */
    private static View tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.movie_name)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** A row of a list is clicked as a tap on it does. */
    private static void clickRow(ListView list, int position) {
        // getChildAt counts from the first visible row, so this matches the adapter position only
        // while the list starts at row 0.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // RadioButton and EditText are TextViews, so radio buttons contribute their labels;
            // views that are neither a TextView nor a group are skipped, and groups are walked
            // depth-first in child order.
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                texts.addAll(texts((ViewGroup) child));
            }
        }
        return texts;
    }
}
