/*
 * Runs the SplashScreen activation flow under Robolectric against the panel data in
 * stubs/panel.json, whose lists the assertions read through panel(). The helpers share state
 * across steps: the "user_info" preferences, the app's Room database, and the request log in
 * AppRun.panel(). form shows the login form, press fills and submits it, and activated does both
 * before opening the main screen. Tests of automatic login call activated first, so a stored
 * account exists before a second splash starts.
 */
package com.mitaza.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.flash.activities.MainActivity;
import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.database.AppDatabase;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/** Issue 4: activation, account messages, auto-login and the first catalogue download, run from SplashScreen. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Test
    public void anActiveAccountIsSavedAndTheCatalogueStoredThenTheMainScreenOpensOnce() {
        // Each step waits for the one before it: the form appears, the click is made, the splash
        // finishes, and then settle lets writes that continue after finishing land.
        SplashScreen splash = form();
        press(splash, "demo", "demo123");
        AppRun.waitFor(splash::isFinishing);
        settle(1500);

        SharedPreferences info = prefs();
        assertEquals("Active", info.getString("status", null));
        assertEquals("demo", info.getString("username", null));
        assertEquals("demo123", info.getString("password", null));
        // This account's message is stored as an empty string, not left out.
        assertEquals("", info.getString("message", null));
        // Both dates are formatted with SimpleDateFormat in the JVM's default time zone, so the
        // expected text follows that zone, as the stored text must.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(2524608000000L)), info.getString("exp_date", null));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(1577836800000L)), info.getString("created_at", null));
        assertEquals("yes", info.getString("is_trial", null));

        assertCatalogueStored();

        // Drains every started intent and keeps only those with a component, so implicit intents
        // are not counted.
        List<Intent> started = new ArrayList<>();
        for (Intent intent = shadowOf(splash).getNextStartedActivity(); intent != null; intent = shadowOf(splash).getNextStartedActivity()) {
            if (intent.getComponent() != null) {
                started.add(intent);
            }
        }
        // Exactly one, so a second start of the main screen fails the test; the list's text is the
        // failure message.
        assertEquals(started.toString(), 1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void anAccountWithoutEndDateIsSavedAsForever() {
        assertTrue(AppRun.activate("forever", "forever123") instanceof MainActivity);

        SharedPreferences info = prefs();
        assertEquals("Forever", info.getString("exp_date", null));
        // An account with no end date saves no exp_date_long key at all.
        assertFalse(info.contains("exp_date_long"));
        assertEquals("no", info.getString("is_trial", null));
        // Matches the message field of the second item (index 1) of the "accounts" list, in file
        // order.
        assertEquals(panel("accounts", "message", null).get(1), info.getString("message", null));
    }

    @Test
    public void emptyFieldsAndUnusableAccountsGetTheirMessageAndTheFormAgain() {
        SplashScreen splash = form();
        // The request count before the loop, so only this test's requests are checked later.
        int seen = AppRun.panel().requests().size();
        // Each row is username, password and expected message; empty fields expect the same text
        // as a wrong password.
        String[][] tries = {{"", "", splash.getString(R.string.account_notexist)},
                {"demo", "wrong", splash.getString(R.string.account_notexist)},
                {"expired", "expired123", splash.getString(R.string.activate_expired)},
                {"disabled", "disabled123", splash.getString(R.string.activate_disabled)},
                {"banned", "banned123", splash.getString(R.string.activate_banned)}};
        TextView message = splash.findViewById(R.id.activation_message);
        for (String[] attempt : tries) {
            press(splash, attempt[0], attempt[1]);
            // Waits for both the message text and the form, since one can update before the other.
            AppRun.waitFor(() -> message.getText().toString().equals(attempt[2]) && splash.findViewById(R.id.activation_layout).isShown());
            assertEquals(attempt[0], attempt[2], message.getText().toString());
            assertTrue(attempt[0], splash.findViewById(R.id.activation_layout).isShown());
        }

        // No failed attempt may store an account.
        assertFalse(prefs().contains("username"));
        List<String> sent = AppRun.panel().requests().subList(seen, AppRun.panel().requests().size());
        // Exactly one request per attempt, empty fields included, and none with action=, so no
        // catalogue download ever starts.
        assertEquals(sent.toString(), tries.length, sent.size());
        assertFalse(sent.toString(), sent.toString().contains("action="));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aStoredAccountLogsInByItself() {
        activated("demo", "demo123");
        // Baseline count taken after the first activation, so only the automatic login's request
        // is measured.
        int asked = accountRequests();

        SplashScreen splash = AppRun.startSplash().get();

        assertEquals("demo", ((EditText) splash.findViewById(R.id.username_editText)).getText().toString());
        assertEquals("demo123", ((EditText) splash.findViewById(R.id.password_editText)).getText().toString());
        assertTrue(splash.findViewById(R.id.loading).isShown());
        assertFalse(splash.findViewById(R.id.activation_layout).isShown());
        assertTrue(AppRun.openNext(splash) instanceof MainActivity);
        // Exactly one more account request, so the automatic login asks the server once.
        assertEquals(asked + 1, accountRequests());
    }

    @Test
    public void offlineTheStoredAccountWaitsForTheNetworkToReturn() {
        activated("demo", "demo123");
        int asked = accountRequests();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network can be restored later; setting null makes
        // NetworkReceiver.isOnline report false.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashScreen splash = AppRun.startSplash().get();
        // Half a second of real time, in which any request the splash wrongly sent would show up.
        settle(500);
        assertTrue(AppRun.visibleTexts(splash).contains(splash.getString(R.string.not_online)));
        assertEquals(asked, accountRequests());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network alone sends no event, so the connectivity broadcast is sent by
        // hand.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.openNext(splash) instanceof MainActivity);
        assertEquals(asked + 1, accountRequests());
    }

    @Test
    public void focusOnEitherFieldShowsTheKeyboard() {
        SplashScreen splash = form();
        InputMethodManager keyboard = (InputMethodManager) splash.getSystemService(Context.INPUT_METHOD_SERVICE);

        for (int field : new int[]{R.id.password_editText, R.id.username_editText}) {
            // The keyboard is hidden first, so its visibility afterwards can come only from the
            // focus request; going from the password field to the username field moves focus each
            // time.
            keyboard.hideSoftInputFromWindow(splash.getWindow().getDecorView().getWindowToken(), 0);
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
            splash.findViewById(field).requestFocusFromTouch();
            assertTrue(splash.getResources().getResourceEntryName(field), shadowOf(keyboard).isSoftInputVisible());
        }
    }

    /** The splash with its activation form shown. */
    static SplashScreen form() {
        SplashScreen splash = AppRun.startSplash().get();
        AppRun.waitFor(() -> splash.findViewById(R.id.activation_layout).isShown());
        return splash;
    }

    /** Activates the account through the splash and opens the main screen; the finished splash is stopped, as the system does. */
    static Activity activated(String username, String password) {
        SplashScreen splash = form();
        press(splash, username, password);
        Activity main = AppRun.openNext(splash);
        // The pause and stop callbacks run now, before the test starts another splash.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(splash);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(splash);
        return main;
    }

    static void press(Activity splash, String username, String password) {
        ((EditText) splash.findViewById(R.id.username_editText)).setText(username);
        ((EditText) splash.findViewById(R.id.password_editText)).setText(password);
        // The click runs at once, but the reply arrives through the looper, so callers then wait
        // with AppRun.waitFor.
        splash.findViewById(R.id.activate_btn).performClick();
    }

    /** Runs the main looper for the given real time, its clock going on. */
    static void settle(long millis) {
        // The end time is fixed once, and waitFor keeps running the looper until the wall clock
        // passes it.
        long end = System.currentTimeMillis() + millis;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    static SharedPreferences prefs() {
        // The name must match the preferences file the app writes, or every read returns null.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    static int accountRequests() {
        // An account check is a player_api.php request without action=; for example, a request
        // ending in "&action=get_live_streams" is not counted.
        return (int) AppRun.panel().requests().stream().filter(r -> r.startsWith("/player_api.php") && !r.contains("action=")).count();
    }

    /** Each list of the stand-in is in its own table, the live categories behind a "Favorite" one. */
    static void assertCatalogueStored() {
        assertEquals(panel("live_streams", "name", null), column("SELECT name FROM live_table ORDER BY id"));
        List<String> categories = new ArrayList<>(panel("live_categories", "category_name", null));
        // The device-made "Favorite" row must come first in id order, ahead of the server's
        // categories.
        categories.add(0, "Favorite");
        assertEquals(categories, column("SELECT categoryName FROM liveCat_table ORDER BY id"));
        assertEquals(panel("vod_streams", "name", null), column("SELECT name FROM vod_table ORDER BY id"));
        assertEquals(panel("vod_categories", "category_name", null), column("SELECT categoryName FROM vodCat_table ORDER BY id"));
        assertEquals(panel("series", "name", null), column("SELECT name FROM series_table ORDER BY id"));
        assertEquals(panel("series_categories", "category_name", null), column("SELECT categoryName FROM seriesCat_table ORDER BY id"));
    }

    static SupportSQLiteDatabase database() {
        // Opens the same Room database the app writes to, so queries see what the splash stored.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    /** The first column of each row the query gives, from the app's own database. */
    static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // The try-with-resources block closes the cursor even when a read fails.
        try (Cursor cursor = database().query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /** One field of each item of a list in the stand-in's data (stubs/panel.json), newest first by {@code newest} when given. */
    static List<String> panel(String list, String field, String newest) {
        // A relative path, so the tests must run with the module directory as the working
        // directory.
        try (FileReader reader = new FileReader("stubs/panel.json")) {
            Stream<JsonObject> items = StreamSupport.stream(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray(list).spliterator(), false).map(JsonElement::getAsJsonObject);
            if (newest != null) {
                // Values are compared as strings in descending order, so "9" sorts before "10".
                items = items.sorted(Comparator.comparing((JsonObject item) -> item.get(newest).getAsString()).reversed());
            }
            // A JSON null becomes a null entry, and numbers come back as their text, for example 5
            // as "5".
            return items.map(item -> item.get(field).isJsonNull() ? null : item.get(field).getAsString()).collect(Collectors.toList());
        } catch (IOException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
