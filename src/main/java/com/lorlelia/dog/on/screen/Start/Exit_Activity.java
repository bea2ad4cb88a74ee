/*
 * Shows a closing screen with a native ad and a grid of other apps; tapping one opens its link
 * when a network is available. The grid uses FirstActivity's in-memory list when it has items,
 * otherwise the list saved under moreAppsPrefKey. Back is ignored, so the screen is left through
 * the exit card, which closes the task's activities, or the home card, which returns to
 * FirstActivity. AppListAdapter binds each AppItem's name and icon into a recycled grid cell.
 */
package com.lorlelia.dog.on.screen.Start;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.lorlelia.dog.on.screen.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppConfig;
import unnamed.AppItem;

public class Exit_Activity extends Activity {

    private GridView appGrid;
    CardView exitCard, homeCard;
    AppListAdapter adapter;
    NativeAd nativeAd;
     /**
      * Left empty so Back does nothing. The screen is left only through the exit or home card, or
      * an opened app link.
      */
     @Override
     public void onBackPressed() {
        
            
     }

//// check Network Connection
    public final boolean isNetworkAvailable() {
        // Returns true only when an active network is connected or connecting. A missing manager
        // or any other exception falls through to false.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network != null && network.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
     @TargetApi(Build.VERSION_CODES.M)
     @Override
         public void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             setContentView(R.layout.activity_exit_);

            // The native ad is rendered 120 high into native_banner once it loads, and it is
            // destroyed in onDestroy.
            nativeAd = new NativeAd(Exit_Activity.this, AppConfig.nativePlacementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView = NativeAdView.render(Exit_Activity.this, nativeAd, NativeAdView.Type.HEIGHT_120);

                LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_banner);
                nativeAdContainer.addView(adView);


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

// Request an ad
        nativeAd.loadAd();
        
        exitCard=(CardView)findViewById(R.id.cardExit);
        homeCard=(CardView)findViewById(R.id.cardHome);
         appGrid=(GridView)findViewById(R.id.app_grid);
         

        try {
             // Prefers the in-memory list. The adapter keeps that same list object, so shuffling
             // it after setAdapter changes the order the grid shows.
             if (FirstActivity.moreApps.size() > 0) {

                 adapter = new AppListAdapter(Exit_Activity.this, FirstActivity.moreApps);
                 appGrid.setAdapter(adapter);

                 Collections.shuffle(FirstActivity.moreApps);
                      }
                      
                      
            else if(FirstActivity.loadAppList(getApplicationContext(),FirstActivity.moreAppsPrefKey) != null && FirstActivity.loadAppList(getApplicationContext(),FirstActivity.moreAppsPrefKey).size() > 0 )
        {
            // Falls back to the list saved under moreAppsPrefKey, which is read once for each
            // check and again here. Any exception leaves the adapter null and the grid empty.
            adapter = new AppListAdapter(Exit_Activity.this, FirstActivity.loadAppList(getApplicationContext(),FirstActivity.moreAppsPrefKey));
            appGrid.setAdapter(adapter);
        }
            
        } catch (Exception ignored) {
            }

         appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            

                // The link is taken from the adapter's own list at the tapped position, so it
                // matches the shuffled order on screen. A bad URI or no app to handle it is
                // swallowed silently.
                if (isNetworkAvailable()) {
                    try {
                        // the adapter holds the list the grid actually shows
                        String url = adapter.items.get(position).appLink;
                        Uri intentUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                } else {
                    Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();

                }

                }
        });
            
            
         exitCard.setOnClickListener(new View.OnClickListener() {

         @SuppressLint("NewApi")
         @Override
         public void onClick(View v)
         {
            try{
                // finishAffinity closes this activity and those below it in the task, and the
                // ACTION_CLOSE broadcast reaches any receiver registered for that action. Errors
                // are only printed.
                finishAffinity();
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            
             }catch (Exception e) {
                 e.printStackTrace();
                 }
         }
     });
 
        
        homeCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                try{
            // CLEAR_TOP reuses an existing FirstActivity and removes the activities above it, and
            // finish drops this screen as well.
            Intent intent=new Intent(Exit_Activity.this, FirstActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
             }catch (Exception e) {
                 e.printStackTrace();
                 }
            
            }
        });
        
      
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
        
        ////// adapter for the more apps grid
    public static final class AppListAdapter extends BaseAdapter {

        ArrayList<AppItem> items;

        LayoutInflater inflater;

        Context context;

        public AppListAdapter(Context context, ArrayList<AppItem> items) {

            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {

            return items.size();
        }

        @Override
        public Object getItem(int i) {

            // Returns the position itself, not the AppItem, so callers read items directly, as the
            // click listener does.
            return i;
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            final ViewHolder holder;
            // A new cell is inflated only when there is none to reuse. The holder rides along as
            // the view's tag, and its fields are looked up again on every call.
            if (view == null) {
                holder = new ViewHolder();

                view = inflater.inflate(R.layout.app_item, null);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.icon = (ImageView) view.findViewById(R.id.app_icon);
            holder.label = (TextView) view.findViewById(R.id.app_label);

            holder.label.setText(items.get(index).name);
            // Picasso loads the icon away from the main thread and sets it on this cell's
            // ImageView when it arrives.
            Picasso.with(context).load(items.get(index).icon).into(holder.icon);

            return view;
        }

        //Exit View Holder
        final class ViewHolder {

            ImageView icon;
            TextView label;
        }
    }
}
