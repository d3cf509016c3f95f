/*
 * Robolectric tests launch SplashScreen and check what it shows in three cases. With no stored
 * account it shows the activation form. With no active network it shows the not-online text. When
 * the requested internet permission is refused, the activity finishes.
 */
package com.mitaza.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.mitaza.flash.activities.SplashScreen;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program starts as a user starts it: SplashScreen in QuickPlayerApp, permissions granted. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNoStoredAccountTheActivationFormShows() {
        SplashScreen splash = AppRun.startSplash().get();
        // No assert runs until the activation layout is shown, so a form that appears some time
        // after startup still passes.
        AppRun.waitFor(() -> splash.findViewById(R.id.activation_layout).isShown());

        // Confirms that the Application Robolectric created is QuickPlayerApp, so the app's own
        // startup code ran before the splash.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickPlayerApp);
        List<String> texts = AppRun.visibleTexts(splash);
        // Passing the whole list as the message makes a failure print every visible text, not just
        // false.
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.activation_type)));
        assertTrue(splash.findViewById(R.id.username_editText).isShown());
        assertTrue(splash.findViewById(R.id.password_editText).isShown());
        assertTrue(splash.findViewById(R.id.activate_btn).isShown());
        assertTrue(splash.findViewById(R.id.update_btn).isShown());
    }

    @Test
    public void offlineTheSplashSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the splash starts, so its first connectivity check already
        // sees a null active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = AppRun.startSplash().get();
        String notOnline = splash.getString(R.string.not_online);
        AppRun.waitFor(() -> AppRun.visibleTexts(splash).contains(notOnline));

        List<String> texts = AppRun.visibleTexts(splash);
        assertTrue(texts.toString(), texts.contains(notOnline));
    }

    @Test
    public void refusedInternetPermissionClosesTheSplash() {
        AppRun.panel();
        // The activity is built and set up directly here, so the permission request it makes
        // during setup is left unanswered.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.INTERNET, asked[0]);
        // The results array matches the request's length and every entry is denied, so no
        // requested permission counts as granted, not just INTERNET.
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(1, asked, refused);

        assertTrue(splash.isFinishing());
    }
}
