/*
 * Shows a grid of promoted apps read from a remote JSON list and opens each one's store link when
 * tapped. LoadAppsTask fetches the list and splits it into the static featuredApps and moreApps
 * lists, saving both to the default SharedPreferences as Gson JSON. With no connection, onCreate
 * shows the saved featured list instead. NetworkChangeReceiver loads or rebinds once connectivity
 * returns. The static lists and the loadingApps flag outlive any one activity instance, so a
 * recreated activity rebinds what is in memory rather than fetching again. The receiver is
 * registered in onCreate and must be unregistered in onDestroy.
 */
package com.lorlelia.dog.on.screen.Start;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.lorlelia.dog.on.screen.DogActivity;
import com.lorlelia.dog.on.screen.R;
import com.lorlelia.dog.on.screen.Start.Exit_Activity.AppListAdapter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.JsonFetcher;

public class FirstActivity extends Activity {

    private GridView appGrid;
    BroadcastReceiver networkReceiver;
    private ImageView rateButton;
    /**
     * Set to true in onCreate and on the receiver's first call, and cleared once internet is
     * found.
     */
    boolean networkFlag = false;
    /**
     * Becomes true when a fetch returns a response, which stops the receiver's delayed runnable
     * from loading. The receiver also resets it to false right after posting that runnable, so the
     * check only sees a fetch that completes during the delay.
     */
    boolean loadedFromServer = false;
    /**
     * Kept so that onDestroy can release the native ad.
     */
    private NativeAd nativeAd;

    /**
     * Receives Wi-Fi state and connectivity broadcasts for as long as it is registered in
     * onCreate. It acts only when some radio is available and the active network is connected or
     * connecting.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Marks the first call made to this receiver instance.
         */
        boolean firstReceive = true;

        public void onReceive(final Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            if (this.firstReceive) {
                this.firstReceive = false;
                FirstActivity.this.networkFlag = true;
                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Each is null on a device without that radio. "Available" does not mean connected,
            // so hasInternet is checked next.
            if ((wifiInfo != null && wifiInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (FirstActivity.this.hasInternet(context)) {
                    Log.d("Network Available ", "Flag No 2");
                    // The runnable runs 4000 ms later on the thread that called onReceive, and it
                    // checks the connection again. A connection lost during the delay therefore
                    // skips the load.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!FirstActivity.this.loadedFromServer && FirstActivity.this.hasInternet(context)) {
                                try {
                                    // An empty list with no load running means nothing was
                                    // loaded yet, so fetch. Otherwise just rebind what is in memory.
                                    if (FirstActivity.featuredApps.size() == 0 && !FirstActivity.loadingApps) {
                                        new LoadAppsTask(AppConfig.dataUrl, context).execute(new String[0]);
                                    } else {
                                        FirstActivity.this.bindGrid(context);
                                    }
                                } catch (Exception exp) {
                                }
                            }
                        }
                    }, 4000);
                    // Both flags are reset at posting time, not when the runnable runs.
                    FirstActivity.this.networkFlag = false;
                    FirstActivity.this.loadedFromServer = false;
                }
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread. The URL comes from the constructor, so the empty argument array passed to execute is
     * unused.
     */
    final class LoadAppsTask extends AsyncTask {
        JSONArray appsArray = new JSONArray();
        String url;
        Context context;

        LoadAppsTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        /**
         * Clearing both lists and raising loadingApps before the fetch stops onCreate and the
         * receiver from starting a second load.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            FirstActivity.featuredApps.clear();
            FirstActivity.moreApps.clear();
            FirstActivity.loadingApps = true;
        }

        /**
         * Returns the fetched object, which onPostExecute casts to JSONObject. A null result
         * counts as a failed fetch.
         */
        protected Object doInBackground(Object[] params) {
            return new JsonFetcher().fetch(this.url);
        }

        /**
         * On a null response the lists stay empty and loadedFromServer stays false. bindGrid then
         * leaves the grid's current adapter in place, because the list is empty.
         */
        protected void onPostExecute(Object response) {
            FirstActivity.loadingApps = false;
            JSONObject responseObject = (JSONObject) response;
            if (responseObject != null) {
                try {
                    FirstActivity.this.loadedFromServer = true;
                    // If a key is missing, a JSONException ends the loop. Items added before that
                    // point stay in the lists and in the saved data.
                    this.appsArray = responseObject.getJSONArray(FirstActivity.dataKey);
                    int i = 0;
                    while (i < this.appsArray.length()) {
                        AppItem item = new AppItem();
                        JSONObject object = this.appsArray.getJSONObject(i);
                        item.name = object.getString(FirstActivity.nameKey);
                        item.appLink = object.getString(FirstActivity.appLinkKey);
                        item.accountLink = object.getString(FirstActivity.accountLinkKey);
                        item.icon = object.getString(FirstActivity.iconKey);
                        // The first eight entries fill the grid, the rest go to the shuffled back list
                        if (i < 8) {
                            FirstActivity.featuredApps.add(item);
                            // The list is saved after every add, so the stored JSON ends up
                            // holding whatever was added before the loop stopped: at most eight
                            // items.
                            FirstActivity.this.saveAppList(this.context, FirstActivity.featuredApps, FirstActivity.featuredPrefKey);
                        } else if (i > 7) {
                            FirstActivity.moreApps.add(item);
                            // The shuffle runs after each add, so the final order is a shuffle of
                            // all the back entries.
                            Collections.shuffle(FirstActivity.moreApps);
                            FirstActivity.this.saveAppList(this.context, FirstActivity.moreApps, FirstActivity.moreAppsPrefKey);
                        }
                        i++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not the fetch succeeded.
            FirstActivity.this.bindGrid(this.context);
        }
    }

    /**
     * These are the JSON keys read from each response: the array key, then the per-item fields.
     */
    static String dataKey = "data";
    static String nameKey = "name";
    static String appLinkKey = "app_link";
    static String iconKey = "icon";
    static String accountLinkKey = "account_link";
    /**
     * These SharedPreferences keys hold the saved featured list and back list.
     */
    public static String featuredPrefKey = "applistmain";
    public static String moreAppsPrefKey = "appgridback";
    /**
     * The lists are public and static, so other classes can read them. They keep their contents
     * across activity recreation for as long as the process lives.
     */
    public static ArrayList<AppItem> featuredApps = new ArrayList<>();
    public static ArrayList<AppItem> moreApps = new ArrayList<>();
    /** True from a LoadAppsTask's start to its end, while the lists above are still empty. */
    static boolean loadingApps = false;

    /**
     * A connecting network counts as internet, so a request started right after this returns true
     * can still fail.
     */
    public final boolean hasInternet(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    /**
     * Returns null when nothing was saved under prefKey. It also returns null when saveAppList
     * stored a JSON null.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String prefKey) {
        ArrayList<AppItem> result = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(prefKey, null);
        Type type = new TypeToken<ArrayList<AppItem>>() {
        }.getType();
        if (json != null) {
            StringReader reader = new StringReader(json);
            // Gson keeps the lenient setting and the full-consumption check private; fromJson(Reader,
            // Type) makes the reader with Gson's settings, reads and checks the whole input.
            result = gson.fromJson(reader, type);
        }
        return result;
    }

    /**
     * Serializes list with Gson and stores it under prefKey. A null list is written as a JSON
     * null, which loadAppList reads back as null. The write happens on the caller's thread, and
     * each caller in this activity runs on the main thread.
     */
    final void saveAppList(Context context, ArrayList<AppItem> list, String prefKey) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        String json;
        if (list == null) {
            JsonNull nullValue = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                // newJsonWriter already applies Gson's options. The setters below force lenient
                // mode to true and restore the previous values in the finally block.
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                // Apply Gson's settings for this write and restore the writer's own afterwards
                boolean oldLenient = jsonWriter.isLenient();
                jsonWriter.setLenient(true);
                boolean oldHtmlSafe = jsonWriter.isHtmlSafe();
                jsonWriter.setHtmlSafe(gson.htmlSafe());
                boolean oldSerializeNulls = jsonWriter.getSerializeNulls();
                jsonWriter.setSerializeNulls(gson.serializeNulls());
                try {
                    Streams.write(nullValue, jsonWriter);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } finally {
                    jsonWriter.setLenient(oldLenient);
                    jsonWriter.setHtmlSafe(oldHtmlSafe);
                    jsonWriter.setSerializeNulls(oldSerializeNulls);
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            Class listClass = list.getClass();
            StringWriter writer = new StringWriter();
            try {
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                // The adapter is looked up for the list's runtime class rather than for a
                // parameterized type.
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(listClass));
                boolean oldLenient = jsonWriter.isLenient();
                jsonWriter.setLenient(true);
                boolean oldHtmlSafe = jsonWriter.isHtmlSafe();
                jsonWriter.setHtmlSafe(gson.htmlSafe());
                boolean oldSerializeNulls = jsonWriter.getSerializeNulls();
                jsonWriter.setSerializeNulls(gson.serializeNulls());
                try {
                    adapter.write(jsonWriter, list);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } finally {
                    jsonWriter.setLenient(oldLenient);
                    jsonWriter.setHtmlSafe(oldHtmlSafe);
                    jsonWriter.setSerializeNulls(oldSerializeNulls);
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        editor.putString(prefKey, json);
        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * Builds a new adapter over the shared featuredApps list on every call. It is only attached
     * when that list has items, so an empty result never replaces an adapter that is already
     * showing, such as the cached one.
     */
    final void bindGrid(Context context) {
        this.gridAdapter = new AppListAdapter(context, featuredApps);
        if (featuredApps.size() != 0) {
            this.appGrid.setAdapter(this.gridAdapter);
        }
    }

     /**
      * Holds the adapter from the last bindGrid call; the offline cached adapter is not stored
      * here.
      */
     private AppListAdapter gridAdapter;
     private ImageView menuButton;

    /**
     * appGrid has to be assigned before the load decision and before the receiver is registered,
     * because both can reach bindGrid, which uses it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        this.menuButton = (ImageView)findViewById(R.id.menu_button);
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                PopupMenu popupMenu = new PopupMenu(FirstActivity.this, v);
                // Look up the menu's internal popup field by reflection
                try {
                    for (Field field : popupMenu.getClass().getDeclaredFields()) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Class.forName(field.get(popupMenu).getClass().getName());
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The click listener below ignores which item was chosen, so every menu entry
                // opens AppConfig.playStoreUrl.
                popupMenu.getMenuInflater().inflate(R.menu.example_menu, popupMenu.getMenu());
                final FirstActivity activity = FirstActivity.this;
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (activity.hasInternet(activity)) {
                            try {
                                Uri uri = Uri.parse(AppConfig.playStoreUrl);
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    activity.startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity.getApplicationContext(), " Unable to find app on Play Store", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        // Loads the interstitial that the "more", back and permission-result paths later show if
        // it is ready.
        AppConfig.loadInterstitial(this, AppConfig.interstitialPlacementId);
        // When the native ad loads, it is rendered at the 300 height type into the container. Load
        // errors are ignored, so the container stays empty.
        final NativeAd ad = this.nativeAd = new NativeAd(this, AppConfig.nativePlacementId);
        ad.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad loadedAd) {
                View adView = NativeAdView.render(FirstActivity.this, ad, NativeAdView.Type.HEIGHT_300);
                ((LinearLayout) findViewById(R.id.native_ad_container)).addView(adView);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        ad.loadAd();
        this.rateButton = (ImageView) findViewById(R.id.btn_rate);

        SpannableString spanString = new SpannableString("Privacy Policy");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        this.networkFlag = true;
        this.appGrid = (GridView) findViewById(R.id.grid_View);

        this.appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Without a connection, no link is opened and only a toast is shown.
                if (hasInternet(FirstActivity.this)) {
                    try {
                        // The clicked position indexes the list of the adapter the grid shows (the
                        // saved one offline). Any exception here, including a malformed link, is
                        // dropped without feedback.
                        Uri uri = Uri.parse(((AppListAdapter) adapterView.getAdapter()).items.get(position).appLink);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        FirstActivity.this.startActivity(goToMarket);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(FirstActivity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Lists already filled (for example after the activity was recreated) are rebound. Empty
        // lists with a connection trigger a fetch. Empty lists offline show the saved featured
        // list, which is read from preferences twice: once for the null check and once for the
        // adapter. A load already in progress falls through to bindGrid, which attaches nothing
        // while the list is empty.
        if (featuredApps.size() == 0 && !loadingApps) {
            if (hasInternet(this)) {
                new LoadAppsTask(AppConfig.dataUrl, this).execute(new String[0]);
            } else {
                // Cleared here so that the receiver's delayed runnable can load once a connection
                // appears.
                this.loadedFromServer = false;
                if (loadAppList(this, featuredPrefKey) != null) {
                    AppListAdapter cachedAdapter = new AppListAdapter(this, loadAppList(this, featuredPrefKey));
                    this.appGrid.setAdapter(cachedAdapter);
                }
            }
        } else {
            bindGrid(this);
        }
        // Registered on every onCreate and unregistered in onDestroy; the pairing has to stay one
        // to one.
        this.networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(this.networkReceiver, intentFilter);

        // Opens this app's own store page through the market scheme. A device with no handler for
        // that scheme throws ActivityNotFoundException, which is shown as a toast.
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (hasInternet(FirstActivity.this)) {
                    Uri uri = Uri.parse("market://details?id=" + FirstActivity.this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        FirstActivity.this.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(FirstActivity.this.getApplicationContext(), " Unable to find market app", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FirstActivity.this.getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // On API 23 and above, DogActivity needs the overlay permission first. Below that, it
        // starts directly at the bottom of this method.
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Drawing over other apps needs the overlay permission first
                    if (!Settings.canDrawOverlays(FirstActivity.this)) {
                            // Request code 1234 must match the check in onActivityResult, which
                            // opens DogActivity only once the permission is granted.
                            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1234);
                        return;
                    } else {
                        // The interstitial is shown after DogActivity is started, and only if it
                        // has already loaded.
                        FirstActivity.this.startActivity(new Intent(FirstActivity.this, DogActivity.class).putExtra("isDigital", true));
                        if (AppConfig.ads.interstitial.isLoaded()) {
                            AppConfig.ads.show();
                            return;
                        } else {
                            return;
                        }
                    }
                }
                FirstActivity.this.startActivity(new Intent(FirstActivity.this, DogActivity.class).putExtra("isDigital", true));
                if (AppConfig.ads.interstitial.isLoaded()) {
                    AppConfig.ads.show();
                }
            }
        });
    }

    /**
     * Opens Exit_Activity; FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
     * Exit_Activity in the task. A loaded interstitial is then shown over it.
     */
    public void onBackPressed() {
        Intent intent = new Intent(FirstActivity.this, Exit_Activity.class);
        // super.onBackPressed is not called, so back does not finish this activity by itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (AppConfig.ads.interstitial.isLoaded()) {
            AppConfig.ads.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen always returns RESULT_CANCELED, so the permission itself is checked.
        if (requestCode == 1234 && Settings.canDrawOverlays(this)) {
            FirstActivity.this.startActivity(new Intent(FirstActivity.this, DogActivity.class).putExtra("isDigital", true));
            if (AppConfig.ads.interstitial.isLoaded()) {
                AppConfig.ads.show();
            }
        }
    }

    /**
     * Unregistering is required because onCreate always registers the receiver. The static app
     * lists are not cleared here.
     */
    protected void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }

        unregisterReceiver(this.networkReceiver);
        super.onDestroy();
    }
}
