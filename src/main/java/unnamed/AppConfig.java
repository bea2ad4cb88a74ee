package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * The app's settings: ad placement ids, the more-apps server and the Play Store page, and the
 * interstitial that the screens show.
 */
public final class AppConfig {

    public static String interstitialPlacementId = "interstitial_placement";
    public static String nativePlacementId = "native_placement";
    /** The more-apps list; the stub server in stubs/ on this machine by default. */
    public static String dataUrl = "http://127.0.0.1:8000/moreapps/apps.json";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.lorlelia.dog.on.screen";

    public static final Interstitial ads = new Interstitial();

    private AppConfig() {
    }

    /** Creates the interstitial for that placement, keeps it in ads and starts loading it. */
    public static void loadInterstitial(Context context, String placementId) {
        ads.interstitial = new InterstitialAd(context, placementId);
        ads.interstitial.loadAd();
    }

    public static final class Interstitial {
        public InterstitialAd interstitial;

        public void show() {
            interstitial.show();
        }
    }
}
