package com.lorlelia.dog.on.screen;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

//This Service class handles the floating overlay system.

public class DogService extends Service {

    Button floatingButton;
    ImageView imageView;
    ImageView imageView2;
    boolean running = true;
    private int click_id = 111;
    private int i = 0;

    AnimationDrawable frameAnimation;

    public DogService(){
        
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        // Views are built with the service as context because no activity is present.
        floatingButton = new Button(this);
        imageView = new ImageView(this);
        imageView2 = new ImageView(this);
            
        // the button only shows a dot as its text
        
         floatingButton.setText(".");
              floatingButton.setTextColor(Color.DKGRAY);


        // setting the visibility of the button
        floatingButton.setVisibility(View.VISIBLE);

        // setting the button background color to transparent, so that it's invisible
        floatingButton.setBackgroundColor(Color.TRANSPARENT);

        // set onclick listener for the button
        floatingButton.setOnClickListener(new StopServiceClickListener()); // stop service listener
        
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            
      

        @SuppressWarnings("deprecation")

        // the image view is shown as a system overlay, the button as a system alert window above all activities
        WindowManager.LayoutParams imageLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        imageLayoutParams.format = PixelFormat.RGBA_8888;
      
          // The button window is 50x50 at top-left; NOT_FOCUSABLE with NOT_TOUCH_MODAL lets
          // touches outside it and key input reach the windows below.
          WindowManager.LayoutParams buttonLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
          PixelFormat.TRANSLUCENT);
          buttonLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
         buttonLayoutParams.width = 50;
        buttonLayoutParams.height = 50;
                buttonLayoutParams.setTitle("Load Average");

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingButton, buttonLayoutParams);
        windowManager.addView(imageView, imageLayoutParams);
        // Waiting 100 ms lets the image view attach before its frame animation starts.
        new Handler().postDelayed(new StartAnimationRunnable(), 100);


    }
    
    final class StartAnimationRunnable implements Runnable {

        @Override
        public void run() {
             imageView.setBackgroundResource(R.drawable.anim);
                    frameAnimation = (AnimationDrawable) imageView.getBackground();
                frameAnimation.start(); 
        }
    }

    // invoked when the Service class is being destroyed; removes the overlay views
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both views are added together in onCreate, so the button's check stands for both
        // removals.
        if (floatingButton != null) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(floatingButton);
            floatingButton = null;
            windowManager.removeView(imageView);
            imageView = null;
          
        }
    }

    final class StopServiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // System.exit ends the process right after stopSelf.
            stopSelf();
            System.exit(0);
            
        }
       
    }
}
