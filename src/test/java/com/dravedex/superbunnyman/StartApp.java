/*
 * Runs the app under Robolectric against AppServer, which serves the sample config and pictures
 * from stubs/server. It prints the visible texts of the launch screen and then of the first screen
 * that launch starts. The main looper is pumped until a start is recorded or time runs out, and
 * the server is stopped at the end.
 */
package com.dravedex.superbunnyman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravedex.superbunnyman.testament.Genisys;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The README's start command: launches the manifest's launcher activity against the stub server
 * with the sample config, as Android would, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl reads back.
        HttpServer server = AppServer.start(0, new File("stubs/server/config.json"), new File("stubs/server/pictures"));
        // Set before the activity is built, so that the launch fetch goes to this server.
        Genisys.serverUrl = AppServer.baseUrl(server).toCharArray();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        print(screen);
        // Pumps the main looper every 20 ms for up to 500 rounds, about 10 s. peek leaves the
        // recorded start queued for getNextStartedActivity below.
        for (int i = 0; i < 500 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        // If nothing started in time, only the launch screen is printed.
        if (next != null) {
            Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            print(Robolectric.buildActivity(target, next).setup().get());
        }
        server.stop(0);
    }

    private static void print(Activity activity) {
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " shows:" + shown);
    }

    private static void texts(View view, StringBuilder shown) {
        // A view that is not visible is skipped together with all its children, because this
        // return comes before the recursion.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are appended in depth-first view order, each in brackets; a screen with title T
        // and button Go prints " [T] [Go]". Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
