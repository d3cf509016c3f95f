package com.mitaza.flash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.api.RetrofitClient;
import com.mitaza.flash.database.AppDatabase;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import panel.PanelServer;

/** Runs the app as a person does under Robolectric: the panel stand-in behind the JVM proxy, the splash started and its permission request answered. */
public final class AppRun {
    /**
     * Started lazily by panel() and shared by every test in the JVM.
     */
    public static PanelServer panel;

    private AppRun() {
    }

    /** Starts the panel stand-in once per JVM and points the code's fixed hosts and hidden update URL at it. */
    public static PanelServer panel() {
        if (panel == null) {
            // Port 0 takes any free port; use() reads it back with port().
            panel = PanelServer.start(0);
            // The host's VM name: Retrofit then hands its callbacks to the main thread, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            // The JVM proxy settings cover plain-HTTP URLs only; the port is set by use(), so it
            // moves with each server used.
            System.setProperty("http.proxyHost", "127.0.0.1");
            use(panel);
        }
        return panel;
    }

    /** Starts another panel stand-in, whose data is the shared one's with the first {@code from} made {@code to}, and uses it. */
    public static PanelServer panelWith(String from, String to) throws IOException {
        // A new temporary directory each call, so two servers never share a data file.
        Path data = RuntimeEnvironment.getTempDirectory().create("panel").resolve("panel.json");
        // Pattern.quote and quoteReplacement make from and to literal; only the first match
        // changes, and if there is none the data is copied unchanged.
        Files.writeString(data, Files.readString(Paths.get("stubs/panel.json")).replaceFirst(Pattern.quote(from), Matcher.quoteReplacement(to)));
        System.setProperty("panel.data", data.toString());
        PanelServer other = PanelServer.start(0);
        // Cleared right after the start, so the next start reads stubs/panel.json again.
        System.clearProperty("panel.data");
        use(other);
        return other;
    }

    /** Points the code's fixed hosts and hidden update URL at this stand-in; the app's open connections to another one are closed. */
    public static void use(PanelServer server) {
        // Pooled connections were opened through the old port; evicting them makes the next
        // requests connect anew through this one.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("cipher.url2", server.updateUrl());
        ((OkHttpClient) RetrofitClient.getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** Launches SplashScreen in a new app, with a database of its own, and grants the permissions it asks for, as a user would. */
    public static ActivityController<SplashScreen> startSplash() {
        panel();
        try {
            // The database is a process-wide singleton: each test's app opens its own.
            Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Setting the static field named "instance" to null makes the next getInstance build a
            // new database for this app.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup() runs create, start, post-create, resume and makes the window visible.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // This throws if the splash asked for no permission during setup.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The answer uses request code 1; a splash that checks for another code would ignore it.
        splash.onRequestPermissionsResult(1, asked, results);
        return controller;
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds, for at most 15 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Each round gives 20 ms of looper time, then 20 ms of real sleep, so network and
            // database threads can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check, so a condition that turns true right at the 15 s limit still counts.
        return condition.getAsBoolean();
    }

    /** Turns the device: the activity is made again from its saved state, as on a configuration change; its loads then run for 2 s. */
    public static Activity turn(ActivityController<? extends Activity> screen) {
        screen.recreate();
        // Real time, as in waitFor, so background loads started by the new instance can finish.
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        return screen.get();
    }

    /** The player of the screen's player view, once it is ready to play (or after 15 s). */
    public static Player readyPlayer(Activity activity) {
        PlayerView view = activity.findViewById(R.id.player_view);
        waitFor(() -> view.getPlayer() != null && view.getPlayer().getPlaybackState() == Player.STATE_READY);
        return view.getPlayer();
    }

    /** The texts of the shown TextViews (buttons and fields included) of an activity, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; an empty field with a hint shows as "[hint]".
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Types the account into the splash, presses Activate and opens the screen that the splash starts (the main screen). */
    public static Activity activate(String username, String password) {
        SplashScreen splash = startSplash().get();
        waitFor(() -> splash.findViewById(R.id.activation_layout).isShown());
        ((EditText) splash.findViewById(R.id.username_editText)).setText(username);
        ((EditText) splash.findViewById(R.id.password_editText)).setText(password);
        splash.findViewById(R.id.activate_btn).performClick();
        return openNext(splash);
    }

    /** Waits until the activity starts another of the app's activities, then creates, starts and resumes it as the system would. */
    public static Activity openNext(Activity from) {
        return launchNext(from).get();
    }

    /** As openNext, giving the started activity's controller, to send it to the background and back. */
    public static ActivityController<? extends Activity> launchNext(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Starts with no component are taken from the queue and dropped; the loop stops at the
            // first explicit one, so later starts stay queued.
            for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null && next[0] == null; intent = shadowOf(from).getNextStartedActivity()) {
                next[0] = intent.getComponent() != null ? intent : null;
            }
            return next[0] != null;
        });
        Intent intent = next[0];
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The class named in the intent must be loadable from the test classpath.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
