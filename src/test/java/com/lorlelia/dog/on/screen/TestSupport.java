/*
 * Test helpers for Robolectric: a loopback HTTP server answers with a chosen status and body,
 * AppConfig.dataUrl is pointed at it, and helpers read the same stub file to work out expected
 * names and links. The stubServer rule clears FirstActivity's static lists, makes AsyncTasks run
 * on the calling thread, serves the stub file before each test and stops the server after it. The
 * static server and the requests counter are shared by all tests, and each serve call replaces
 * both. Launch helpers build activities from real intents and then drain the main looper, so
 * posted work has run before tests look.
 */
package com.lorlelia.dog.on.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lorlelia.dog.on.screen.Start.FirstActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppConfig;

/**
 * What the tests share: a more-apps server on this machine that AppConfig.dataUrl points at, the
 * network switch, and the screens started as the app starts them.
 */
public final class TestSupport {

    /**
     * The path is relative, so Paths.get resolves it against the JVM's working directory.
     */
    public static final String STUB_DATA = "stubs/moreapps/apps.json";

    private static HttpServer server;
    /**
     * Counts requests to the current server and is reset to 0 by each serve call, so a test can
     * check whether the app fetched at all.
     */
    public static final AtomicInteger requests = new AtomicInteger();

    private TestSupport() {
    }

    /**
     * Each test's set-up: resets the app's static state, runs AsyncTasks in line and serves the
     * stub data file; the server stops after the test.
     */
    public static TestRule stubServer() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                FirstActivity.featuredApps.clear();
                FirstActivity.moreApps.clear();
                // With Runnable::run as the executor, doInBackground runs on the calling thread,
                // so a task finishes within the call that starts it.
                ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
                serve(200, stubData());
            }

            @Override
            protected void after() {
                stopServer();
            }
        };
    }

    private static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Serves body with that status at AppConfig.dataUrl; a status of 0 leaves no server there. */
    public static void serve(int status, String body) throws Exception {
        stopServer();
        requests.set(0);
        if (status == 0) {
            // Port 0 binds a free loopback port, and try-with-resources closes the socket at once,
            // so the URL names a port with no listener unless something else has taken it since.
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                AppConfig.dataUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/moreapps/apps.json";
            }
            return;
        }
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The "/" context matches every path, so any request is counted and gets the same status
        // and body.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // With HttpServer, a length of 0 means a chunked response, so an empty body is sent
            // chunked with no bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AppConfig.dataUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/moreapps/apps.json";
    }

    public static String stubData() throws Exception {
        return new String(Files.readAllBytes(Paths.get(STUB_DATA)), StandardCharsets.UTF_8);
    }

    public static JSONArray stubApps() throws Exception {
        return new JSONObject(stubData()).getJSONArray("data");
    }

    /**
     * from is inclusive and to exclusive: stubNames(0, 3) gives the first three names. An index
     * past the array's end makes getJSONObject throw.
     */
    public static List<String> stubNames(int from, int to) throws Exception {
        JSONArray apps = stubApps();
        List<String> names = new ArrayList<>();
        for (int i = from; i < to; i++) {
            names.add(apps.getJSONObject(i).getString("name"));
        }
        return names;
    }

    /**
     * Returns the first entry whose name matches, or null if none does.
     */
    public static String stubLink(String name) throws Exception {
        JSONArray apps = stubApps();
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("name").equals(name)) {
                return apps.getJSONObject(i).getString("app_link");
            }
        }
        return null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Online sets a connected Wi-Fi network; offline sets a null active network, which is how
        // ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void idle() {
        // Runs every task due on the main looper, such as NativeAd's posted onAdLoaded callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FirstActivity from the launcher intent that the manifest gives. */
    public static FirstActivity launchFirst() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    /** DogActivity from the intent that the start button sends with the overlay permission. */
    public static ActivityController<DogActivity> launchDog() {
        // Set before launching, so the start-button flow sees the overlay permission granted.
        ShadowSettings.setCanDrawOverlays(true);
        FirstActivity first = launchFirst();
        first.findViewById(R.id.btn_more).performClick();
        // Returns and removes the intent the click started.
        Intent intent = shadowOf(first).getNextStartedActivity();
        ActivityController<DogActivity> controller = Robolectric.buildActivity(DogActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The labels that the grid's adapter shows, in order; empty without an adapter. */
    public static List<String> gridNames(GridView grid) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        // A null adapter stops the loop at once, giving an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each position.
            TextView label = adapter.getView(i, null, grid).findViewById(R.id.app_label);
            names.add(label.getText().toString());
        }
        return names;
    }

    /** Runs action with System.exit stopped, and gives the exit status it asked for, or null. */
    public static Integer exitStatusOf(Runnable action) {
        // A one-element array lets the anonymous SecurityManager write the status.
        final Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit; the exception leaves action.run and is caught below.
                throw new SecurityException("exit " + code);
            }

            // An empty checkPermission allows every other check, including the
            // setSecurityManager(null) in finally.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // System.exit was stopped here
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
