package com.mitaza.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mitaza.flash.activities.VodActivity;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's On demand item: every channel in a grid, a click plays its archive of the last 20 hours. */
@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {
    /**
     * Read when the test instance is created, before the zone is changed, so restoreTheZone can
     * put it back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Test
    public void onDemandListsEveryChannelAndPlaysItsArchiveInTwoMinuteSteps() {
        // A zone far from the panel's shows that the archive link uses the panel's zone, not the
        // device's.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
        Activity main = AppRun.activate("demo", "demo123");
        // The remote config shows this item at the first refresh tick; the click runs its own listener.
        main.findViewById(R.id.lil_ondemand).performClick();
        Activity streams = AppRun.openNext(main);
        RecyclerView grid = streams.findViewById(R.id.movies_list_recycler);
        AppRun.waitFor(() -> AppRun.visibleTexts(streams).contains("News One"));
        // The adapter holds all seven channels, even though only some tiles are laid out.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertTrue(AppRun.visibleTexts(streams).containsAll(List.of("News One", "News Two", "Sport One", "Kids One")));
        // The seventh tile has no view holder until it has been scrolled into the laid-out range.
        grid.scrollToPosition(6);
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(streams).contains("Kids Two")));

        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Activity vod = AppRun.openNext(streams);
        Intent intent = vod.getIntent();
        assertTrue(vod instanceof VodActivity);
        assertEquals("onDemand", intent.getStringExtra("movie"));
        assertEquals("Kids Two", intent.getStringExtra("name"));
        assertEquals("http://streams.example/images/kids_two.png", intent.getStringExtra("image"));
        String link = intent.getStringExtra("link");
        assertTrue(link, link.matches("http://streams\\.example/timeshift/demo/demo123/1200/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/302\\.m3u8"));
        // 20 hours back in the panel's zone (GMT+01:00), whatever the device's zone
        ZonedDateTime start = ZonedDateTime.now(ZoneOffset.ofHours(1)).minusHours(20);
        // Splitting on "/" puts the start time at index 7; its first 13 characters are
        // "yyyy-MM-dd:HH".
        assertEquals(String.format("%s:%02d", start.toLocalDate(), start.getHour()), link.split("/")[7].substring(0, 13));
        String path = link.substring("http://streams.example".length());
        assertTrue(AppRun.waitFor(() -> AppRun.panel().requests().contains(path)));

        // the stand-in's playlist covers the 1200 minutes asked for
        Player player = ((PlayerView) vod.findViewById(R.id.player_view)).getPlayer();
        // 1200 minutes of archive: 1200 * 60 * 1000 = 72,000,000 ms.
        assertTrue(AppRun.waitFor(() -> player.getDuration() == 1200 * 60 * 1000L));
        click(vod, R.id.exo_ffwd);
        click(vod, R.id.exo_ffwd);
        // Each step is two minutes: two forwards from 0 reach 240000, and one rewind returns to
        // 120000.
        assertEquals(240000, player.getCurrentPosition());
        click(vod, R.id.exo_rew);
        assertEquals(120000, player.getCurrentPosition());
    }

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** One tap: the click listener lets the next one through only after the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
