/*
 * Robolectric tests for the settings screen and for the update check it shares with the splash
 * screen. openSettings activates the demo account and clicks the main menu's Settings item. The
 * static helpers read the "user_info" preferences, count rows in the app database's tables, look
 * up views in the latest alert dialog and pop the intents the application has started. Tests cover
 * the shown account fields, the parental password rules, whether a boot broadcast starts the
 * splash, the reset that wipes preferences and tables, and the update download, in which the test
 * itself does the download manager's work.
 */
package com.mitaza.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mitaza.flash.activities.SettingsActivity;
import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.database.AppDatabase;

import java.io.InputStream;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** The settings screen (main screen's Settings item): user info, parental password, run on startup, reset, update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Activity openSettings() {
        Activity main = AppRun.activate("demo", "demo123");
        main.findViewById(R.id.lil_settings).performClick();
        return AppRun.openNext(main);
    }

    /** Clicks and runs the main looper, which also lets ButterKnife's debounced buttons take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same screen is reused across calls, so each call overwrites all three fields before the
     * save click.
     */
    static void savePassword(Activity settings, String old, String password, String confirm) {
        ((EditText) settings.findViewById(R.id.old_password)).setText(old);
        ((EditText) settings.findViewById(R.id.password)).setText(password);
        ((EditText) settings.findViewById(R.id.confirm_password)).setText(confirm);
        click(settings.findViewById(R.id.save_password));
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    static String parental() {
        // The default "" stands for no stored parental password.
        return prefs().getString("user_password", "");
    }

    static View inDialog(int id) {
        // Only the most recently created dialog is searched; updateAndYes resets the shadow first,
        // so a null there means no dialog has appeared since.
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void settingsShowTheActivatedAccount() throws Exception {
        Activity settings = openSettings();

        assertTrue(settings instanceof SettingsActivity);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        // The expected texts follow the order of ids: user code, the two dates formatted as
        // yyyy/MM/dd in the test's default zone, the trial flag shown as "yes", and the version.
        String[] shown = {"demo", day.format(new Date(2524608000000L)), day.format(new Date(1577836800000L)), "yes", "3.1"};
        int[] ids = {R.id.tv_userCode, R.id.tv_expireDate, R.id.tv_createDate, R.id.tv_isTrial, R.id.tv_version};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(settings.findViewById(ids[i]).isShown());
            assertEquals(shown[i], text(settings.findViewById(ids[i])));
        }
        // the device's MAC address, where it has a Wi-Fi or Ethernet interface
        boolean hasInterface = NetworkInterface.getByName("wlan0") != null || NetworkInterface.getByName("eth0") != null;
        assertEquals(hasInterface, text(settings.findViewById(R.id.tv_macAddress)).matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
    }

    @Test
    public void parentalPasswordChangesAfterAShortOne() {
        Activity settings = openSettings();
        settings.findViewById(R.id.password).requestFocusFromTouch();
        // Focusing the password field from touch must bring up the soft keyboard.
        assertTrue(shadowOf((InputMethodManager) settings.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // Four digits are rejected and nothing is stored.
        savePassword(settings, "", "1234", "1234");
        assertEquals(settings.getString(R.string.pass_only_5_digits), getTextOfLatestToast());
        assertEquals("", parental());

        // While no password is stored, the old-password field may be empty; after a save, the
        // new-password field is cleared.
        savePassword(settings, "", "12345", "12345");
        assertEquals(settings.getString(R.string.password_saved), getTextOfLatestToast());
        assertEquals("12345", parental());
        assertEquals("", text(settings.findViewById(R.id.password)));

        // Once the old password matches, a longer password that is not all digits is accepted.
        savePassword(settings, "12345", "kids-lock", "kids-lock");
        assertEquals(settings.getString(R.string.password_saved), getTextOfLatestToast());
        assertEquals("kids-lock", parental());
    }

    @Test
    public void parentalPasswordRulesKeepTheStoredOne() {
        Activity settings = openSettings();
        savePassword(settings, "", "12345", "12345");

        // Each try goes with the message at the same index: a wrong old password, an empty new
        // password, an empty confirmation, and a confirmation that differs. After each of them the
        // stored password is still 12345.
        String[][] tries = {{"54321", "abcde", "abcde"}, {"12345", "", ""}, {"12345", "abcde", ""}, {"12345", "abcde", "abcdf"}};
        int[] messages = {R.string.wrong_old_password, R.string.pass_not_empty, R.string.pass_not_empty, R.string.pass_must_be_same};
        for (int i = 0; i < tries.length; i++) {
            savePassword(settings, tries[i][0], tries[i][1], tries[i][2]);
            assertEquals(Arrays.toString(tries[i]), settings.getString(messages[i]), getTextOfLatestToast());
            assertEquals("12345", parental());
        }
    }

    static Intent nextStarted() {
        // Each call pops the oldest intent not yet taken, so repeated calls drain the queue.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void runOnStartupDecidesWhetherBootStartsTheSplash() {
        CheckBox runOnStart = openSettings().findViewById(R.id.runOnStart);
        assertTrue(runOnStart.isChecked());
        click(runOnStart);
        // The read defaults to true, so a missing key would fail this check just as a stored true
        // would.
        assertFalse(prefs().getBoolean("runOnStartUp", true));
        // Intents left from opening the screens are drained, so the null checks below see only
        // what the boot broadcast starts.
        while (nextStarted() != null) {
            continue;
        }
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the option off, five seconds of main-looper time pass and nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted());

        click(runOnStart);
        assertTrue(prefs().getBoolean("runOnStartUp", false));
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the option on, nothing has started at 3400 ms but the splash has by 3500 ms, so the
        // boot start is delayed by between 3.4 and 3.5 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = nextStarted();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // The start comes from a receiver rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    static long storedRows() {
        long rows = 0;
        // Each name gets "_table" appended, so "live" is counted in live_table; the seven counts
        // are summed.
        for (String table : new String[] {"live", "liveCat", "vod", "vodCat", "series", "seriesCat", "item_settings"}) {
            try (Cursor cursor = AppDatabase.getInstance(app()).query("SELECT COUNT(*) FROM " + table + "_table", null)) {
                // COUNT(*) always returns exactly one row, so the count is read from column 0 of
                // the first row.
                cursor.moveToFirst();
                rows += cursor.getLong(0);
            }
        }
        return rows;
    }

    @Test
    public void resetAsksTheParentalPasswordThenClearsTheApp() {
        Activity settings = openSettings();
        // With no parental password stored, reset goes straight to a dialog titled reset_app;
        // Cancel closes it without clearing anything.
        click(settings.findViewById(R.id.reset_btn));
        assertEquals(settings.getString(R.string.reset_app), text(inDialog(R.id.dialog_title)));
        click(inDialog(R.id.cancel_button));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        savePassword(settings, "", "12345", "12345");

        // Once a password is stored, reset asks for it first. The wrong one shows a toast, and the
        // right one on the second pass adds no toast of its own and leads to the Reset dialog.
        for (String password : new String[] {"54321", "12345"}) {
            click(settings.findViewById(R.id.reset_btn));
            ((EditText) inDialog(R.id.password)).setText(password);
            click(inDialog(R.id.enter_password));
        }
        assertEquals("Wrong Password", getTextOfLatestToast());
        // Data must exist before the reset, so the zero count afterwards proves it was cleared.
        assertTrue(storedRows() > 0);
        assertEquals(settings.getString(R.string.reset), text(inDialog(R.id.yes_button)));
        click(inDialog(R.id.yes_button));

        assertEquals("", prefs().getString("username", ""));
        assertEquals("", parental());
        assertEquals(0, storedRows());
        SplashScreen splash = (SplashScreen) AppRun.openNext(settings);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The splash's permission request is answered with every permission granted, so it goes on
        // to show the activation form with an empty username.
        splash.onRequestPermissionsResult(1, asked, granted);
        assertTrue(AppRun.waitFor(() -> splash.findViewById(R.id.activation_layout).isShown()));
        assertEquals("", text(splash.findViewById(R.id.username_editText)));
    }

    /** Presses update_btn and the update dialog's Yes; public storage laid out as on a device (Download in external storage). */
    static ShadowDownloadManager updateAndYes(Activity screen) {
        // One temp directory serves as both external storage and the public directory, so the
        // request's destination resolves to storage/Download/update.apk.
        Path storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // The dialog shadow is reset first, so the wait sees the update dialog and not one left
        // from earlier.
        ShadowAlertDialog.reset();
        click(screen.findViewById(R.id.update_btn));
        assertTrue(AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(screen.getString(R.string.update_message_title), text(inDialog(R.id.dialog_title)));
        click(inDialog(R.id.yes_button));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The download URL is the panel's update-check URL with "check" replaced, for example
        // /update/check becoming /update/update.apk.
        assertEquals(AppRun.panel().updateUrl().replace("check", "update.apk"), shadowOf(downloads.getRequest(0)).getUri().toString());
        assertTrue(shadowOf(downloads.getRequest(0)).getDestination().getPath().endsWith("storage/Download/update.apk"));
        return downloads;
    }

    @Test
    public void updateFromSettingsDownloadsTheFileAndOpensIt() throws Exception {
        Activity settings = openSettings();
        DownloadManager.Request request = updateAndYes(settings).getRequest(0);
        assertTrue(settings.findViewById(R.id.loading).isShown());

        // The download manager's part: fetch the file, mark it done, tell the activity's receiver (with it as context).
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(Paths.get(shadowOf(request).getDestination().getPath()), in.readAllBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Id 0L is used to match the one request enqueued above.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
        while (nextStarted() != null) {
            continue;
        }
        // Exactly one completion receiver must be registered; it is invoked directly with the
        // settings activity as its context.
        assertEquals(1, shadowOf(app()).getReceiversForIntent(done).size());
        shadowOf(app()).getReceiversForIntent(done).get(0).onReceive(settings, done);

        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The installer intent points at a content URI of the app's own provider rather than at a
        // file path, and the screen finishes.
        assertEquals("content://com.mitaza.flash.provider/downloads/update.apk", view.getData().toString());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateFromTheSplashStartsTheDownload() {
        SplashScreen splash = AppRun.startSplash().get();
        AppRun.waitFor(() -> splash.findViewById(R.id.activation_layout).isShown());
        updateAndYes(splash);

        assertTrue(splash.findViewById(R.id.loading).isShown());
        // The splash registers the same kind of completion receiver as the settings screen.
        assertEquals(1, shadowOf(app()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size());
    }

    @Test
    public void withNoNewerVersionThePanelsMessageShows() throws Exception {
        SplashScreen splash = AppRun.startSplash().get();
        AppRun.waitFor(() -> splash.findViewById(R.id.activation_layout).isShown());
        Activity settings = openSettings();
        // A panel of the test's own whose latest version is the app's takes the shared one's place for the checks.
        PanelServer upToDate = AppRun.panelWith("\"latest_version\": \"3.2\"", "\"latest_version\": \"3.1\"");
        try {
            for (Activity screen : new Activity[] {splash, settings}) {
                ShadowToast.reset();
                ShadowAlertDialog.reset();
                click(screen.findViewById(R.id.update_btn));
                assertTrue(AppRun.waitFor(() -> "You have the latest version".equals(getTextOfLatestToast())));
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
            // Each screen's button made exactly one check request to the up-to-date panel.
            assertEquals(Arrays.asList("/update/check", "/update/check"), upToDate.requests());
        } finally {
            // The shared panel is restored before this one stops, even when an assertion fails, so
            // later tests talk to it again.
            AppRun.use(AppRun.panel());
            upToDate.stop();
        }
    }
}
