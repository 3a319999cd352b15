package com.solraro.mfg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solraro.mfg.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start command (README): `mvn -q test -Dtest=Launch`. Starts the backend stand-in, then the
 * app from the manifest's launcher intent, grants the startup permissions as a user would and
 * prints the activity that follows the splash. Not a test: its name is outside the test pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private static StubServer server;

    @org.junit.BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowApp.grantPermissions(info.requestedPermissions);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(splash, launcher).setup();
        System.out.println("Launched " + launcher.getComponent().getClassName());
        Backend.waitFor(() -> shadowApp.peekNextStartedActivity() != null);
        System.out.println("Started " + shadowApp.getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
