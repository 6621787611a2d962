/*
 * Shared Robolectric helpers for the test classes. server starts StubServer on a free port and
 * routes the JVM's HTTP proxy to it. await and awaitStarted poll a condition while idling the main
 * looper, so callbacks posted from worker threads get to run. main, show, fragment and text build
 * MainActivity, host fragments on it, and read their views.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import stubs.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stub server behind the JVM's proxy setting, and waiting for answers that arrive
 * from other threads.
 */
public final class Stand {

    /** Starts the stub server with the given config (the shipped one if null) and points the proxy at it. */
    public static HttpServer server(Properties config) throws Exception {
        // The paths are relative to the working directory, so tests must run from the folder that
        // holds "stubs".
        Properties useConfig = config != null ? config : StubServer.load(Paths.get("stubs/config.properties"));
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer server = StubServer.start(0, useConfig, StubServer.load(Paths.get("stubs/news.properties")), Paths.get("stubs/img"));
        // These are JVM-wide system properties, so every later default-proxy HTTP connection in
        // the process goes to this server. They stay set after the server stops.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /**
     * Polls every 20 ms for up to 10 seconds and fails with "timed out" after that. After each
     * sleep it idles the main looper, so results that worker threads post to it are delivered
     * before the next check.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The fragment of that class that the activity holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so getFragments includes
        // fragments from a tab change made just before.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // The first fragment of the type is returned; if none is found, the test fails.
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** Shows the fragment over MainActivity's content, as a host activity would. */
    public static <T extends Fragment> T show(MainActivity activity, T fragment) {
        // commitNow runs the transaction synchronously; the idle then runs anything the fragment
        // posted while it was created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The text of the TextView with that id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A one-element array carries the result out of the lambda, which can only capture effectively
     * final locals. getNextStartedActivity consumes the intent, so the value kept is the one
     * returned.
     */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
