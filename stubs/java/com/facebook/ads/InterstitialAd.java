// Stand-in for the Facebook Audience Network ad service, which is not served here: an
// interstitial that is loaded once loadAd has run and no longer loaded once shown. It shows
// nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
