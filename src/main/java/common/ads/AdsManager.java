/*
 * Each of the three static methods compares the mode string with equals and checks its Facebook
 * object for null before using it. Loading sets the caller's listener on the ad before requesting
 * it, so load events reach that listener. Showing an interstitial falls back to starting
 * AppState.secondIntent whenever none is loaded, so a category tap reaches the reader either way.
 * The nested AppState keeps static globals that every activity reads and writes, so their values
 * outlive any single screen.
 */
package common.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads and shows the banners and interstitials for the screens, and holds the state that the
 * activities share. Only the "fb_only" mode, which uses the Facebook ads, is served.
 */
public class AdsManager {

    /**
     * Globals shared by the activities. SplashActivity resets them on each start.
     */
    public static class AppState {
        public static boolean adsEnabled;
        public static boolean adsReady;
        public static boolean interstitialShown;
        public static boolean navigated;
        public static Boolean interstitialDismissed = Boolean.FALSE;
        public static int launchCount;
        public static int adInitCount;
        // The category (1 to 8) and the joke (1 to 15) that SecondActivity shows.
        public static int category;
        /**
         * Boxed with no initializer, so it is null until a screen assigns it, and unboxing it
         * before then throws.
         */
        public static Integer jokeNumber;
        public static String[] topics;
        public static String packageName;
        public static Object adConfig;
        public static Context appContext;
        public static Activity splashActivity;
        public static Activity currentActivity;
        public static Activity activity;
        public static Intent mainIntent;
        /**
         * Started by showInterstitial whenever no Facebook interstitial is ready, so it must be
         * set before that call.
         */
        public static Intent secondIntent;
        public static Uri rateUri;
        public static Uri downloadSecondPartUri;
        public static Uri downloadThirdPartUri;
        public static Uri downloadYearUri;
    }

    public static void loadInterstitial(String mode, com.google.android.gms.ads.InterstitialAd googleAd, InterstitialAd facebookAd,
                                        InterstitialAdListener facebookListener) {
        // A null mode throws NullPointerException here; any other mode, or a null ad, loads
        // nothing.
        if (mode.equals("fb_only") && facebookAd != null) {
            facebookAd.setAdListener(facebookListener);
            facebookAd.loadAd();
        }
    }

    /**
     * Shows the loaded interstitial, whose listener then opens the reader; without one, opens the
     * reader at once from the given activity.
     */
    public static void showInterstitial(String mode, com.google.android.gms.ads.InterstitialAd googleAd, InterstitialAd facebookAd,
                                        Activity activity, Object adConfig, boolean flag) {
        // When the mode differs, the ad is null or it is not yet loaded, the reader opens directly
        // instead.
        if (mode.equals("fb_only") && facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        } else {
            activity.startActivity(AppState.secondIntent);
        }
    }

    public static void loadBanner(String mode, com.google.android.gms.ads.AdView googleBanner,
                                  AdView facebookBanner, AdListener listener) {
        if (mode.equals("fb_only") && facebookBanner != null) {
            facebookBanner.setAdListener(listener);
            facebookBanner.loadAd();
        }
    }
}
