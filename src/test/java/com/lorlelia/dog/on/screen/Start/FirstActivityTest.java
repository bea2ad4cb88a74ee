/*
 * Robolectric tests for FirstActivity, the launcher screen, run against the stub more-apps server
 * that TestSupport sets up. A load splits the server's list: stubNames(0, 8) fill the grid and are
 * saved under "applistmain", and stubNames(8, 12) go to the static moreApps and are saved under
 * "appgridback". The static featuredApps and moreApps outlive a launch within a test, so tests
 * clear them to force the saved-list path, and requests counts server hits to prove when a fetch
 * was skipped. Further tests cover the connectivity broadcast's delayed reload, link taps, the
 * menu, rating, the overlay permission and back.
 */
package com.lorlelia.dog.on.screen.Start;

import static com.lorlelia.dog.on.screen.TestSupport.app;
import static com.lorlelia.dog.on.screen.TestSupport.gridNames;
import static com.lorlelia.dog.on.screen.TestSupport.idle;
import static com.lorlelia.dog.on.screen.TestSupport.launchFirst;
import static com.lorlelia.dog.on.screen.TestSupport.requests;
import static com.lorlelia.dog.on.screen.TestSupport.serve;
import static com.lorlelia.dog.on.screen.TestSupport.setOnline;
import static com.lorlelia.dog.on.screen.TestSupport.stubLink;
import static com.lorlelia.dog.on.screen.TestSupport.stubNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorlelia.dog.on.screen.DogActivity;
import com.lorlelia.dog.on.screen.R;
import com.lorlelia.dog.on.screen.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.AppItem;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Rule
    public final TestRule stubServer = TestSupport.stubServer();

    private static GridView grid(Activity activity) {
        return activity.findViewById(R.id.grid_View);
    }

    /**
     * Sends the system connectivity broadcast and advances the main looper by waitMillis; the
     * activity's reload waits 4000 ms, so 3900 falls short and 4000 reaches it.
     */
    private static void connectivityChange(long waitMillis) {
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
    }

    private static ArrayList<String> names(ArrayList<AppItem> items) {
        ArrayList<String> names = new ArrayList<>();
        for (AppItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void startShowsTheAdFillsTheGridAndSavesBothLists() throws Exception {
        // The package's launch intent resolves to FirstActivity, so these tests start where a
        // launcher would.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(FirstActivity.class.getName(), launcher.getComponent().getClassName());
        FirstActivity activity = launchFirst();

        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(stubNames(0, 8), gridNames(grid(activity)));
        // loadAppList reads a saved list back by key: the front list keeps server order, the back
        // list is compared as a set.
        assertEquals(stubNames(0, 8), names(FirstActivity.loadAppList(activity, "applistmain")));
        assertEquals(new HashSet<>(stubNames(8, 12)), new HashSet<>(names(FirstActivity.loadAppList(activity, "appgridback"))));
        assertEquals(new HashSet<>(stubNames(8, 12)), new HashSet<>(names(FirstActivity.moreApps)));
        // Saved items keep their links as well as their names: the first front item carries the
        // stub link for its name.
        assertEquals(stubLink("Red Notes"), FirstActivity.loadAppList(activity, "applistmain").get(0).appLink);
    }

    @Test
    public void startedOfflineShowsTheSavedGridList() throws Exception {
        launchFirst();
        // Clearing the in-memory front list and going offline makes the second launch read
        // storage; requests stays 1, so it did not fetch.
        FirstActivity.featuredApps.clear();
        setOnline(false);

        FirstActivity offline = launchFirst();

        assertEquals(1, requests.get());
        assertEquals(stubNames(0, 8), gridNames(grid(offline)));
    }

    // The broadcast loads after 4 s, then a later one rebinds what is in memory
    @Test
    public void connectivityBroadcastLoadsTheListThenRebindsIt() throws Exception {
        setOnline(false);
        FirstActivity activity = launchFirst();
        // Nothing was saved earlier in this test, so an offline start leaves the grid without an
        // adapter.
        assertNull(grid(activity).getAdapter());

        setOnline(true);
        connectivityChange(3900);
        assertNull(grid(activity).getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(stubNames(0, 8), gridNames(grid(activity)));

        // a device without Wi-Fi, online over mobile data, has no network info of that type
        ListAdapter loaded = grid(activity).getAdapter();
        // With the Wi-Fi info removed and mobile data connected, the device still counts as
        // online; the adapter is replaced while requests stays 1, so this broadcast rebinds
        // without fetching again.
        ShadowConnectivityManager cm = shadowOf(app().getSystemService(ConnectivityManager.class));
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        connectivityChange(4000);
        assertNotSame(loaded, grid(activity).getAdapter());
        assertEquals(stubNames(0, 8), gridNames(grid(activity)));
        assertEquals(1, requests.get());
    }

    // A broadcast while the first load is still running starts no second one
    @Test
    public void broadcastDuringASlowLoadDoesNotLoadTwice() throws Exception {
        ArrayList<Runnable> background = new ArrayList<>();
        // Background AsyncTask work is collected instead of run, so the first load is still
        // pending when the broadcast's 4000 ms pass.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        FirstActivity activity = launchFirst();

        connectivityChange(4000);
        // The size is read on every pass, so tasks added while earlier ones run are run as well.
        for (int i = 0; i < background.size(); i++) {
            background.get(i).run();
        }
        idle();

        // One request and four moreApps entries, not eight, show the broadcast neither fetched
        // again nor appended the back list twice.
        assertEquals(1, requests.get());
        assertEquals(stubNames(0, 8), gridNames(grid(activity)));
        assertEquals(4, FirstActivity.moreApps.size());
    }

    // A failed load does not crash and the grid keeps the saved list it showed
    @Test
    public void failedLoadsKeepTheGridAsItWas() throws Exception {
        // A first launch saves the lists; clearing both in-memory lists and relaunching offline
        // leaves a grid bound from storage with featuredApps empty.
        launchFirst();
        FirstActivity.featuredApps.clear();
        FirstActivity.moreApps.clear();
        setOnline(false);
        FirstActivity activity = launchFirst();
        setOnline(true);
        // Each row is a status and a body for serve: a 500 carrying valid data, a 200 whose text
        // is not JSON, a 200 whose apps array is empty, and a row with status 0 and no body.
        String[][] servers = {{"0", ""}, {"500", TestSupport.stubData()}, {"200", "not json"}, {"200", "{\"apps\": []}"}};
        for (String[] server : servers) {
            serve(Integer.parseInt(server[0]), server[1]);
            connectivityChange(4000);
            // The row is the assert message, so a failure names the server that changed the grid;
            // featuredApps staying empty shows nothing from a failed load is kept.
            assertEquals(server[0] + " " + server[1], stubNames(0, 8), gridNames(grid(activity)));
            assertTrue(FirstActivity.featuredApps.isEmpty());
        }
    }

    @Test
    public void gridTapOpensTheAppLinkOnlineAndToastsOffline() throws Exception {
        FirstActivity activity = launchFirst();
        GridView grid = grid(activity);

        // Position 2 must open the link of the third stub name; the click passes the same value as
        // position and id.
        grid.performItemClick(null, 2, 2);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(stubLink(stubNames(2, 3).get(0)), view.getDataString());

        setOnline(false);
        // Offline, the same tap starts nothing and toasts instead.
        grid.performItemClick(null, 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the menu popup and taps its first item; each idle runs the posted work that shows the
     * popup and then handles the click. The item view comes from the adapter, as the test has no
     * laid-out row to pass.
     */
    private static void clickMenuItem(FirstActivity activity) {
        activity.findViewById(R.id.menu_button).performClick();
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    @Test
    public void menuItemOpensThePlayStorePage() {
        FirstActivity activity = launchFirst();

        clickMenuItem(activity);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.playStoreUrl, view.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which reaches the not-found toast; its text, leading space included, is matched exactly.
        shadowOf(app()).checkActivities(true);
        clickMenuItem(activity);
        assertEquals(" Unable to find app on Play Store", ShadowToast.getTextOfLatestToast());

        // checkActivities is still on, yet the toast is the offline one, so connectivity is
        // checked before any start is tried.
        setOnline(false);
        clickMenuItem(activity);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheMarketPage() {
        FirstActivity activity = launchFirst();

        activity.findViewById(R.id.btn_rate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.lorlelia.dog.on.screen", view.getDataString());

        // Same order as the menu: a failed start toasts, and offline is caught first with its own
        // message.
        shadowOf(app()).checkActivities(true);
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals(" Unable to find market app", ShadowToast.getTextOfLatestToast());

        setOnline(false);
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startButtonAsksForTheOverlayPermissionThenOpensTheDogScreen() {
        // Without overlay permission, the start button asks for it for this package with request
        // code 1234; the request is also the next plain started activity.
        ShadowSettings.setCanDrawOverlays(false);
        FirstActivity activity = launchFirst();

        activity.findViewById(R.id.btn_more).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", request.intent.getAction());
        assertEquals("package:com.lorlelia.dog.on.screen", request.intent.getDataString());
        assertEquals(1234, request.requestCode);
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());

        // the settings screen always returns RESULT_CANCELED; the permission decides
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Still denied: nothing starts and the interstitial is not shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(AppConfig.ads.interstitial.isLoaded());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Once granted, the same RESULT_CANCELED opens DogActivity and shows the interstitial.
        assertEquals(DogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppConfig.ads.interstitial.isLoaded());

        // A fresh interstitial is loaded, and with the permission already granted the button opens
        // DogActivity directly and shows it again.
        AppConfig.loadInterstitial(activity, AppConfig.interstitialPlacementId);
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals(DogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppConfig.ads.interstitial.isLoaded());
    }

    @Test
    public void backOpensTheExitScreenAndTheInterstitial() {
        FirstActivity activity = launchFirst();

        // Back opens Exit_Activity with CLEAR_TOP and shows the interstitial, while this activity
        // stays open.
        activity.onBackPressed();

        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), exit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(AppConfig.ads.interstitial.isLoaded());
        assertFalse(activity.isFinishing());
    }
}
