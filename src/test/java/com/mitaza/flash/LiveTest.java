package com.mitaza.flash;

import static android.view.KeyEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live TV, opened from the main screen's Live item and used with the remote's keys and the touch screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * A stream request is this prefix followed by the stream id and ".ts". For example, stream 101
     * is requested as /live/demo/demo123/101.ts.
     */
    private static final String STREAMS = "/live/demo/demo123/";

    @Test
    public void opensOnTheSavedCategoryAndTunesTheSavedChannel() {
        // The mark is taken before activation, so the request made by the first automatic tune is
        // counted too.
        int sent = sent();
        Activity main = AppRun.activate("demo", "demo123");
        Activity live = openLive(main);
        assertList(live, R.id.rv_packages, "Favorite", "News", "Sports", "Kids");
        assertList(live, R.id.rv_channels, "News One", "News Two", "News Three");
        assertEquals("News One", text(live, R.id.channelName));
        assertAsked(sent, STREAMS + "101.ts");

        // Center opens the menu. Category row 2 is Sports (after Favorite and News), and its
        // channel row 1 is Sport Two. Picking them closes the menu, so a single Back is enough to
        // finish the screen.
        key(live, KEYCODE_DPAD_CENTER);
        click(live, R.id.rv_packages, 2);
        click(live, R.id.rv_channels, 1);
        key(live, KEYCODE_BACK);
        assertTrue(live.isFinishing());
        sent = sent();
        Activity again = openLive(main);
        assertList(again, R.id.rv_channels, "Sport One", "Sport Two");
        assertEquals("Sport Two", text(again, R.id.channelName));
        assertAsked(sent, STREAMS + "202.ts");
    }

    @Test
    public void aCategoryListsItsChannelsAndAChannelPlaysWithItsInfoAndGuide() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        key(live, KEYCODE_DPAD_CENTER);
        click(live, R.id.rv_packages, 2);
        assertList(live, R.id.rv_channels, "Sport One", "Sport Two");
        int sent = sent();
        click(live, R.id.rv_channels, 1);
        // Ends once the guide shows Sport Two's programme; the field checks below read the screen
        // only after that.
        AppRun.waitFor(() -> text(live, R.id.egp_title).equals("Tennis Open"));

        assertAsked(sent, STREAMS + "202.ts");
        assertEquals(asList("002", "Sport Two", "Sports", "Tennis Open", "The second round."), asList(text(live, R.id.channelNumber),
                text(live, R.id.channelName), text(live, R.id.channelGroup), text(live, R.id.egp_title), text(live, R.id.egp_description)));
        // Adding 1440 before the modulo keeps the length right when a programme crosses midnight.
        // For example, 23:30 to 01:00 gives (60 - 1410 + 1440) % 1440 = 90.
        assertEquals(90, (minutes(text(live, R.id.epg_end)) - minutes(text(live, R.id.epg_start)) + 1440) % 1440);
        assertFalse(live.findViewById(R.id.menu_layout).isShown());
        assertTrue(live.findViewById(R.id.channel_details_layout).isShown());
        // 9 s of looper time without input is enough for the details panel to hide again.
        idle(9000);
        assertFalse(live.findViewById(R.id.channel_details_layout).isShown());
    }

    @Test
    public void keysZapAroundTuneTypedNumbersShowTheInfoAndOpenAndCloseTheMenu() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        // Starting on News One (row 0), Down goes to News Three and Up then goes back to News One.
        // So Down steps to the previous row and Up to the next, and both wrap around the ends of
        // the list.
        key(live, KEYCODE_DPAD_DOWN);
        assertEquals("News Three", text(live, R.id.channelName));
        key(live, KEYCODE_DPAD_UP);
        assertEquals("News One", text(live, R.id.channelName));
        key(live, KEYCODE_DPAD_UP);
        assertEquals("News Two", text(live, R.id.channelName));

        // The panel is first let hide, so seeing it shown after the digit and Right shows that
        // those keys bring it back.
        idle(9000);
        key(live, KEYCODE_3);
        key(live, KEYCODE_DPAD_RIGHT);
        assertTrue(live.findViewById(R.id.channel_details_layout).isShown());
        assertEquals("3", text(live, R.id.input_key));
        // After 5 s without another digit, the typed 3 tunes the third channel and the typed
        // number is hidden.
        idle(5000);
        assertEquals("News Three", text(live, R.id.channelName));
        assertFalse(live.findViewById(R.id.input_key).isShown());

        key(live, KEYCODE_DPAD_CENTER);
        assertTrue(live.findViewById(R.id.menu_layout).isShown());
        // The first Back only closes the menu; the second one finishes the screen.
        key(live, KEYCODE_BACK);
        assertFalse(live.findViewById(R.id.menu_layout).isShown());
        assertFalse(live.isFinishing());
        key(live, KEYCODE_BACK);
        assertTrue(live.isFinishing());
    }

    @Test
    public void favouritesAreListedUnderFavoriteAndKeptOverARestart() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        key(live, KEYCODE_DPAD_CENTER);
        // Row 1 of News (News Two) and then row 0 of Sports (Sport One) are made favourites. The
        // Favorite category then lists them in that order.
        longPress(live, R.id.rv_channels, 1);
        assertEquals("Add to favourites", popupText(R.id.btn_favorite));
        popupClick(R.id.btn_favorite);
        click(live, R.id.rv_packages, 2);
        longPress(live, R.id.rv_channels, 0);
        popupClick(R.id.btn_favorite);
        click(live, R.id.rv_packages, 0);
        assertList(live, R.id.rv_channels, "News Two", "Sport One");

        // Removing News Two from Favorite and restarting must leave only Sport One, so the removal
        // is stored and not only shown.
        longPress(live, R.id.rv_channels, 0);
        assertEquals("Remove from favourites", popupText(R.id.btn_favorite));
        popupClick(R.id.btn_favorite);
        Activity again = openLive(restart());
        key(again, KEYCODE_DPAD_CENTER);
        click(again, R.id.rv_packages, 0);
        assertList(again, R.id.rv_channels, "Sport One");
    }

    @Test
    public void reopensOnTheListWhenTheSavedChannelIsNoLongerThere() {
        Activity main = AppRun.activate("demo", "demo123");
        Activity live = openLive(main);
        key(live, KEYCODE_DPAD_CENTER);
        // All three News channels are made favourites. Then the third favourite, News Three, is
        // tuned from Favorite and removed from the favourites, so the saved category and channel
        // no longer match.
        for (int i = 0; i < 3; i++) {
            longPress(live, R.id.rv_channels, i);
            popupClick(R.id.btn_favorite);
        }
        click(live, R.id.rv_packages, 0);
        click(live, R.id.rv_channels, 2);
        longPress(live, R.id.rv_channels, 2);
        popupClick(R.id.btn_favorite);
        key(live, KEYCODE_BACK);
        assertTrue(live.isFinishing());

        // The live screen is reached without openLive, because openLive waits for a guide title.
        // Only the list the screen opens on is checked here.
        main.findViewById(R.id.lil_live).performClick();
        assertList(AppRun.openNext(main), R.id.rv_channels, "News One", "News Two");
    }

    @Test
    public void lockedChannelsAndCategoriesAskForThePasswordAndAWrongOneIsRefused() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        key(live, KEYCODE_DPAD_CENTER);
        longPress(live, R.id.rv_channels, 1);
        popupClick(R.id.btn_lock);
        // The first lock press asks for a new password. An empty one, a 4-digit one and a
        // mismatched confirmation are each refused with their own toast. Only the matching 12345
        // is saved, and a second press then locks the channel.
        password("", "");
        assertEquals(live.getString(R.string.pass_not_empty), ShadowToast.getTextOfLatestToast());
        password("1234", "1234");
        assertEquals(live.getString(R.string.pass_only_5_digits), ShadowToast.getTextOfLatestToast());
        password("12345", "12346");
        assertEquals(live.getString(R.string.pass_must_be_same), ShadowToast.getTextOfLatestToast());
        password("12345", "12345");
        assertEquals(live.getString(R.string.password_saved), ShadowToast.getTextOfLatestToast());
        popupClick(R.id.btn_lock);

        int sent = sent();
        // A locked channel asks for the password before it tunes. The wrong one leaves News One
        // playing; the right one tunes News Two, which is stream 102.
        click(live, R.id.rv_channels, 1);
        password("54321");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("News One", text(live, R.id.channelName));
        click(live, R.id.rv_channels, 1);
        password("12345");
        assertEquals("News Two", text(live, R.id.channelName));
        assertAsked(sent, STREAMS + "102.ts");

        // Removing the lock needs the password as well. Locking the Sports category then keeps the
        // channel list on News until the password is entered.
        key(live, KEYCODE_DPAD_CENTER);
        longPress(live, R.id.rv_channels, 1);
        assertEquals("Remove lock", popupText(R.id.btn_lock));
        popupClick(R.id.btn_lock);
        password("12345");
        assertFalse(((LiveStream) list(live, R.id.rv_channels).getItemAtPosition(1)).isLocked());
        longPress(live, R.id.rv_packages, 2);
        assertEquals("Add lock", popupText(R.id.btn_lock));
        popupClick(R.id.btn_lock);
        click(live, R.id.rv_packages, 2);
        assertList(live, R.id.rv_channels, "News One", "News Two", "News Three");
        password("12345");
        assertList(live, R.id.rv_channels, "Sport One", "Sport Two");
    }

    @Test
    public void movedCategoriesKeepTheirOrderOverARestart() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        key(live, KEYCODE_DPAD_CENTER);
        // Up moves Sports from row 2 to row 1. After the popup is dismissed, two presses of Down
        // on row 1 move it to the end, so the popup follows the item it was opened on.
        longPress(live, R.id.rv_packages, 2);
        popupClick(R.id.button_up);
        assertList(live, R.id.rv_packages, "Favorite", "Sports", "News", "Kids");
        popup().dismiss();
        longPress(live, R.id.rv_packages, 1);
        popupClick(R.id.button_down);
        popupClick(R.id.button_down);
        assertList(live, R.id.rv_packages, "Favorite", "News", "Kids", "Sports");

        assertList(openLive(restart()), R.id.rv_packages, "Favorite", "News", "Kids", "Sports");
    }

    @Test
    public void searchFindsChannelsByNameAndAResultPlaysALockedOneAfterThePassword() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        // Locks row 2, News Three, which is found by the search later in the test.
        lockWithANewPassword(live, 2);

        live.findViewById(R.id.btn_search).performClick();
        type("Two");
        // The search matches across all categories by part of the name.
        assertList(null, R.id.search_rv_channels, "News Two", "Sport Two", "Kids Two");
        type("Sport");
        assertList(null, R.id.search_rv_channels, "Sport One", "Sport Two");
        int sent = sent();
        // With no screen given, click acts on the search popup's list. Row 1 there is Sport Two,
        // and choosing it closes the popup.
        click(null, R.id.search_rv_channels, 1);
        AppRun.waitFor(() -> text(live, R.id.egp_title).equals("Tennis Open"));
        assertAsked(sent, STREAMS + "202.ts");
        assertEquals("Tennis Open", text(live, R.id.egp_title));
        assertFalse(popup().isShowing());

        // a locked result: after the password its own guide, not that of the channel at its index in the channel list
        live.findViewById(R.id.btn_search).performClick();
        type("Three");
        assertList(null, R.id.search_rv_channels, "News Three");
        click(null, R.id.search_rv_channels, 0);
        // A password already exists, so the dialog for entering one is shown, not the one that
        // creates it.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.enter_password));
        password("12345");
        AppRun.waitFor(() -> text(live, R.id.egp_title).equals("Local Matters"));
        // Uses the mark taken before Sport Two, so this checks any request made since then.
        assertAsked(sent, STREAMS + "103.ts");
        assertEquals("Local Matters", text(live, R.id.egp_title));
        assertFalse(popup().isShowing());
    }

    @Test
    public void theTracksButtonOpensTheTracksOfTheStreamAndTheChoiceCarriesToTheNextChannel() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        key(live, KEYCODE_DPAD_CENTER);
        // English and German are rows of the tracks dialog. German is chosen and confirmed, Up
        // then zaps to the next channel, and German is expected to stay checked there.
        openTracks(live);
        assertNotNull(trackRow("English"));
        trackRow("German").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the chosen track time to apply before the menu closes and the channel changes.
        idle(100);

        key(live, KEYCODE_BACK);
        key(live, KEYCODE_DPAD_UP);
        key(live, KEYCODE_DPAD_CENTER);
        openTracks(live);
        assertTrue(trackRow("German").isChecked());
    }

    @Test
    public void typedNumbersOutOfRangeOrZeroTuneNothingAndAreDropped() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        // Eleven nines give a number beyond every channel, so the input shows its no-data text and
        // clears after 5 s without tuning anything.
        for (int i = 0; i < 11; i++) {
            key(live, KEYCODE_9);
        }
        assertEquals("No exist data", text(live, R.id.input_key));
        idle(5000);
        assertFalse(live.findViewById(R.id.input_key).isShown());
        // A lone 0 tunes nothing, so News One is still playing after the 5 s pause.
        key(live, KEYCODE_0);
        idle(5000);
        assertEquals("News One", text(live, R.id.channelName));
        key(live, KEYCODE_2);
        idle(5000);
        assertEquals("News Two", text(live, R.id.channelName));
        // two digits within a second: the pause counts from the second one
        key(live, KEYCODE_0);
        key(live, KEYCODE_3);
        assertEquals("03", text(live, R.id.input_key));
        // 3 s after the last digit is too early; by 5 s the typed 03 has tuned News Three.
        idle(3000);
        assertEquals("News Two", text(live, R.id.channelName));
        idle(2000);
        assertEquals("News Three", text(live, R.id.channelName));
    }

    @Test
    public void aTypedNumberOfALockedChannelAsksForThePasswordAndTheNextNumberStandsAlone() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        // Locks row 1, News Two, which is the channel typed as number 2 below.
        lockWithANewPassword(live, 1);

        key(live, KEYCODE_2);
        idle(5000);
        // Typing 2 opens the password dialog after the pause. The wrong password keeps News One,
        // and the next digit then starts a new number ("3", not "23").
        password("54321");
        assertEquals("News One", text(live, R.id.channelName));
        key(live, KEYCODE_3);
        assertEquals("3", text(live, R.id.input_key));
        idle(5000);
        assertEquals("News Three", text(live, R.id.channelName));
    }

    @Test
    public void inTheBackgroundNothingPlaysAndBackInFrontTheChannelAndATypedNumberGoOn() {
        ActivityController<? extends Activity> screen = liveScreen(AppRun.activate("demo", "demo123"));
        Activity live = screen.get();
        PlayerView view = live.findViewById(R.id.player_view);
        key(live, KEYCODE_2);
        // The digit is typed just before the screen goes to the background. 5 s later the player
        // is idle and the number has not tuned anything yet.
        screen.pause().stop();
        idle(5000);
        assertEquals(Player.STATE_IDLE, view.getPlayer().getPlaybackState());
        assertEquals("News One", text(live, R.id.channelName));

        int sent = sent();
        // Back in front, the current channel is requested again, and the pending number tunes News
        // Two after 5 s.
        screen.restart().resume();
        assertNotEquals(Player.STATE_IDLE, view.getPlayer().getPlaybackState());
        assertAsked(sent, STREAMS + "101.ts");
        idle(5000);
        assertEquals("News Two", text(live, R.id.channelName));
        assertAsked(sent, STREAMS + "102.ts");
    }

    @Test
    public void theLockButtonActsOnTheCategoryJustMoved() {
        Activity live = openLive(AppRun.activate("demo", "demo123"));
        key(live, KEYCODE_DPAD_CENTER);
        // Sports is moved from row 2 to row 1, then locked with a new password. The lock must land
        // on the row where Sports now is (row 1), not on row 2, where it was first long-pressed.
        longPress(live, R.id.rv_packages, 2);
        popupClick(R.id.button_up);
        popupClick(R.id.btn_lock);
        password("12345", "12345");
        popupClick(R.id.btn_lock);
        ListView categories = live.findViewById(R.id.rv_packages);
        assertEquals("Sports", ((LiveCategory) categories.getItemAtPosition(1)).getCategoryName());
        assertTrue(((LiveCategory) categories.getItemAtPosition(1)).isLocked());
        assertFalse(((LiveCategory) categories.getItemAtPosition(2)).isLocked());
    }

    // ---- a person's steps ----

    /** Starts the program again; the account is stored, so the splash goes on to the main screen. */
    private static Activity restart() {
        // startSplash clears the database singleton; openNext then waits for the splash to start
        // the main screen from the stored account.
        return AppRun.openNext(AppRun.startSplash().get());
    }

    /** Clicks the Live item of the main screen; returns the live screen once it has tuned and shown the guide. */
    private static Activity openLive(Activity main) {
        return liveScreen(main).get();
    }

    /** As openLive, giving the live screen's controller. */
    private static ActivityController<? extends Activity> liveScreen(Activity main) {
        View item = main.findViewById(R.id.lil_live);
        item.requestFocusFromTouch();
        item.performClick();
        ActivityController<? extends Activity> screen = AppRun.launchNext(main);
        // Waits until a guide title shows. If none ever appears, waitFor gives up after 15 s and
        // the screen is still returned.
        AppRun.waitFor(() -> text(screen.get(), R.id.egp_title).length() > 0);
        return screen;
    }

    /** Opens the menu, locks the channel at the position, creating the password 12345 on the way, and closes the menu. */
    private static void lockWithANewPassword(Activity live, int position) {
        key(live, KEYCODE_DPAD_CENTER);
        longPress(live, R.id.rv_channels, position);
        popupClick(R.id.btn_lock);
        password("12345", "12345");
        popupClick(R.id.btn_lock);
        key(live, KEYCODE_BACK);
    }

    private static void key(Activity activity, int code) {
        // Both the press and the release are sent. The 100 ms of looper time lets the screen's
        // posted work run before the next step.
        activity.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(ACTION_UP, code));
        idle(100);
    }

    /** Clicks a row of a list of the screen, or with no screen given, of the search. */
    private static void click(Activity activity, int id, int position) {
        ListView list = list(activity, id);
        // getChildAt counts only the rows on screen, so the position is shifted by the first
        // visible one. The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle(500);
    }

    private static void longPress(Activity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        // Like click, the position is shifted to an index among the rows on screen before the long
        // press.
        view.getChildAt(position - view.getFirstVisiblePosition()).performLongClick();
        idle(100);
    }

    /** Clicks the tracks button until its dialog shows: the stand-in's short live file repeats at once, so its tracks come and go. */
    private static void openTracks(Activity live) {
        AppRun.waitFor(() -> {
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                return true;
            }
            // Each failed poll presses the button again and lets waitFor idle 20 ms before the
            // next look. Clicking stops once the latest dialog is showing.
            live.findViewById(R.id.track_selector).performClick();
            return false;
        });
    }

    private static void popupClick(int id) {
        // Acts on the latest popup the application has shown, so the menu popup must be open
        // before this is called.
        popup().getContentView().findViewById(id).performClick();
        idle(100);
    }

    private static void type(String query) {
        ((EditText) popup().getContentView().findViewById(R.id.search_src_text)).setText(query);
        // 500 ms lets the search run on the typed query before the results are read.
        idle(500);
    }

    /** Types into the shown password dialog: the password, and its confirmation in the dialog that creates one; then presses its button. */
    private static void password(String... typed) {
        // The password dialog must be the latest one shown.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.password)).setText(typed[0]);
        if (typed.length > 1) {
            ((EditText) dialog.findViewById(R.id.confirm_password)).setText(typed[1]);
        }
        // Two strings mean the dialog that creates a password, with its save button. One string
        // means the dialog that asks for it.
        dialog.findViewById(typed.length > 1 ? R.id.save_password : R.id.enter_password).performClick();
        idle(500);
    }

    private static void idle(long millis) {
        // Moves the looper's own clock forward and runs whatever falls due, without waiting in
        // real time, so 5000 here costs no real seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---- what the screen shows and the panel is sent ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    private static ListView list(Activity activity, int id) {
        // A null activity selects the latest popup's content, which holds the search's list.
        return activity == null ? popup().getContentView().findViewById(id) : activity.findViewById(id);
    }

    /** Waits for the list to show the names (lists are read from the database in the background), then checks them. */
    private static void assertList(Activity activity, int id, String... names) {
        ListView list = list(activity, id);
        List<String> shown = new ArrayList<>();
        AppRun.waitFor(() -> {
            shown.clear();
            // An item that is not a LiveStream is cast to LiveCategory, so any other item type
            // throws. The list is rebuilt on each poll, so the final assertEquals reports the last
            // names seen.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                shown.add(item instanceof LiveStream ? ((LiveStream) item).getName() : ((LiveCategory) item).getCategoryName());
            }
            return shown.equals(asList(names));
        });
        assertEquals(asList(names), shown);
    }

    private static CheckedTextView trackRow(String name) {
        // A breadth-first walk: children are appended to the same list while it is read. The first
        // CheckedTextView with exactly the given text is returned, or null if none matches.
        List<View> views = new ArrayList<>(asList(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof CheckedTextView && ((CheckedTextView) views.get(i)).getText().toString().equals(name)) {
                return (CheckedTextView) views.get(i);
            }
            for (int j = 0; views.get(i) instanceof ViewGroup && j < ((ViewGroup) views.get(i)).getChildCount(); j++) {
                views.add(((ViewGroup) views.get(i)).getChildAt(j));
            }
        }
        return null;
    }

    private static int minutes(String time) {
        // Reads a time as two hour digits, a separator and minutes. For example, "21:30" gives 21
        // * 60 + 30 = 1290.
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    private static int sent() {
        return AppRun.panel().requests().size();
    }

    /** Waits for the panel stand-in to be sent the path after its first {@code sent} requests (players load on their own threads). */
    private static void assertAsked(int sent, String path) {
        // Polls because players fetch on their own threads. The assertTrue after it names the
        // missing path when the 15 s run out.
        AppRun.waitFor(() -> asked(sent).contains(path));
        assertTrue(path, asked(sent).contains(path));
    }

    private static List<String> asked(int sent) {
        List<String> requests = AppRun.panel().requests();
        // Only the requests recorded after the mark are searched.
        return requests.subList(sent, requests.size());
    }
}
