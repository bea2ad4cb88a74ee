/*
 * Lets the user start DogService after a delay typed in seconds, then sends them to the home
 * screen so the service's overlay appears over other apps. The switch posts the start on a shared
 * Handler and can cancel it or stop the service when unchecked. The home button also starts the
 * service after the delay, then closes this screen. Each time the screen becomes visible, onStart
 * stops any running DogService, which removes its overlay. Interstitial and native ads load in
 * onCreate, and the native ad is destroyed in onDestroy.
 */
package com.lorlelia.dog.on.screen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.lorlelia.dog.on.screen.Start.FirstActivity;

import unnamed.AppConfig;

public class DogActivity extends Activity {
 
     ImageView exitButton ;
    
    Switch serviceSwitch;

    

    /**
     * Starts DogService when it fires. delayedAction points to this same object, so the switch
     * posts and cancels one identical Runnable with removeCallbacks.
     */
    Runnable initialAction = new Runnable() {
        @Override
        public void run() {
            startService(new Intent(DogActivity.this, DogService.class));
        }
    };
    Runnable delayedAction = initialAction;
    /**
     * Created while the activity is constructed on the main thread, so posted actions run on the
     * UI thread. The switch both posts to and cancels from this one Handler.
     */
    Handler handler = new Handler();
    public String title = null;
    
    NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing FirstActivity forward and finishes the
        // activities above it, this one included. super.onBackPressed is not called, and the
        // interstitial shows only if it has already loaded.
        Intent intent=new Intent(DogActivity.this, FirstActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (AppConfig.ads.interstitial.isLoaded())
            AppConfig.ads.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog);



     AppConfig.loadInterstitial(DogActivity.this, AppConfig.interstitialPlacementId);

     nativeAd = new NativeAd(this, AppConfig.nativePlacementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView = NativeAdView.render(DogActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);

                // The rendered ad view is added to this container each time the ad reports it has
                // loaded.
                LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.nat_ban);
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

        exitButton = (ImageView) findViewById(R.id.exit);


        serviceSwitch = (Switch)findViewById(R.id.button_action);
        serviceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    
                    final EditText timerField = (EditText) findViewById(R.id.edittext_timer);
                    // An empty field is written back as "0", so parseInt gets a number and the
                    // start runs at once. For example, "5" gives 5 * 1000 = 5000 ms.
                    if(timerField.getText().toString().equals("")){
                    timerField.setText("0");
                    }

                    // wait the number of seconds entered in the timer field before running the delayed action
                    handler.postDelayed(delayedAction, Integer.parseInt(timerField.getText().toString()) * 1000);

                    //this will navigate user to the device's home screen just like the HOME BUTTON key does.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // The timer keeps counting while the launcher is shown, so the overlay starts
                    // on top of the home screen.
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    
                if (AppConfig.ads.interstitial.isLoaded())
                    AppConfig.ads.show();

                  
                }
                
                else{
                    // Unchecking cancels a start still waiting on the timer and removes the
                    // overlay through DogService.onDestroy.
                    handler.removeCallbacks(delayedAction);
                    stopService(new Intent(DogActivity.this, DogService.class));
                } 

            }
        });

               // Home button
        findViewById(R.id.home).setOnClickListener(new DelayedHomeClickListener(new LaunchServiceRunnable()));


        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // System.exit(0) ends the app's process right after this activity finishes.
                finish();
                System.exit(0);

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
  

    @Override
    protected void onStart() {
         // check if the Service is been Running? if true then stop the service.
        boolean serviceRunning = false;
        // Scans every running service for DogService's class name. A match is stopped, so
        // returning to this screen removes the overlay before the user can schedule it again.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo s:manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DogService.class.getName().equals(s.service.getClassName())){
                serviceRunning = true;
                break;
            }
        }
        if(serviceRunning){
            stopService(new Intent(DogActivity.this, DogService.class));
        }
      
        super.onStart();
    }

    /**
     * Runs after the home button's delay: it starts the overlay service and closes this activity.
     */
    final class LaunchServiceRunnable implements Runnable {
        
        @Override
        public void run() {
            startService(new Intent(DogActivity.this, DogService.class));
            finish();
        }
    }

    /**
     * Each click posts its action on a new Handler. Unchecking the switch cancels only
     * delayedAction on the shared handler, so it does not stop a start scheduled here.
     */
    final class DelayedHomeClickListener implements View.OnClickListener {

        private final Runnable action;

        DelayedHomeClickListener(Runnable action) {
            this.action = action;
            
        }

        @Override
        public void onClick(View v) {
            final EditText timerField = (EditText) findViewById(R.id.edittext_timer);
            if(timerField.getText().toString().equals("")){
                    timerField.setText("0");
                    }

            // Uses the same rule as the switch: empty becomes "0", and a value such as "3" waits
            // 3000 ms before the action runs.
            new Handler().postDelayed(action, Integer.parseInt(timerField.getText().toString()) * 1000);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }

    }
}
