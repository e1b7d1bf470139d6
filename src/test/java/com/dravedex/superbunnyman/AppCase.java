package com.dravedex.superbunnyman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.shared.core.DialogHolder;

import com.dravedex.superbunnyman.testament.Exodus;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.FileWriter;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * Shared set-up for the app's tests: the app's static state reset before each test, and helpers
 * to open screens, wait on the main looper and run the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected HttpServer server;

    @Before
    public void resetApp() {
        Exodus.config = new JSONObject();
        Exodus.backupConfig = new JSONObject();
        Exodus.pendingList = new JSONArray();
        Exodus.interstitialCounter = 0;
        Exodus.bannerCounter = 0;
        Exodus.nativeCounter = 0;
        DialogHolder.dialogs.clear();
        AppServer.reports.clear();
        UnityAds.initialize(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the stub server on a free port with the given config JSON; returns its base URL. */
    protected String serve(String configJson) throws Exception {
        File config = File.createTempFile("config", ".json");
        config.deleteOnExit();
        try (FileWriter writer = new FileWriter(config)) {
            writer.write(configJson);
        }
        server = AppServer.start(0, config, new File("stubs/server/pictures"));
        return AppServer.baseUrl(server);
    }

    protected static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that the intent names, as Android would. */
    protected static Activity follow(Intent intent) throws Exception {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void click(View view) {
        view.performClick();
    }
}
