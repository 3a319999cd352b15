/*
 * Runs the app's first screens against one StubServer per class. The splash is built from the
 * manifest's launcher intent. Each test polls the application's queue of started activities with
 * peekNextStartedActivity and then takes the intent with getNextStartedActivity, which removes it,
 * so a later assertNull shows nothing else opened. The first test also waits until App holds the
 * area tree and the hotline list. The last one stores a token and expects login to forward to
 * main.
 */
package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.solraro.mfg.module.LoginActivity;
import com.solraro.mfg.module.MainActivity;
import com.solraro.mfg.module.SplashActivity;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.App;
import com.solraro.mfglib.data.DataManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/** J1, J2, J3: the start, the area tree and the hotline list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void splashLeadsToLoginWithoutToken() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // With every one of these granted, the splash goes on to login without showing a
        // permission request.
        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Backend.waitFor(() -> shadowApp.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowApp.getNextStartedActivity().getComponent().getClassName());
        // The splash closes itself after opening login.
        assertEquals(true, splash.isFinishing());
        // J2, J3: the area tree and the hotline list have come in.
        Backend.waitFor(() -> App.getInstance().getProvince() != null && App.getInstance().getHotlineList() != null);
        // The first city list of the tree must have entries.
        assertFalse(App.getInstance().getCity().get(0).isEmpty());
        // Back on the splash before its wait is over: login does not open.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        again.get().onBackPressed();
        again.pause().stop().destroy();
        // Two seconds of looper time cover the splash's wait; nothing may start after the splash
        // is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void splashOpensLoginOnceWhenSomePermissionsAreDenied() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // This test grants nothing, so the splash asks; the recorded request gives the code and
        // the permissions to answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).getNextStartedActivity(); // the system's permission screen
        // A new int array holds zeros, which is PERMISSION_GRANTED; only the last permission is
        // denied.
        int[] answers = new int[asked.requestedPermissions.length];
        answers[answers.length - 1] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second null here shows login was opened just once, not once per answer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginGoesOnToMainWithStoredToken() {
        DataManager.getInstance().saveToken("Bearer stored");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The intent is taken right after setup with no wait, so login has to start main while it
        // is being set up.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
