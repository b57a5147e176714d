/*
 * Builds the home screen: a toolbar, eight category image buttons, a banner slot and an options
 * menu. onCreate fills the shared static AdsManager.AppState with the current activity and store
 * URIs. It then wires each image button to store a category, reset jokeNumber and ask AdsManager
 * to show an interstitial. The interstitial listeners, not the buttons, open SecondActivity once
 * the ad closes, so the category state must be written before the ad call. Ad objects are built
 * only when adsEnabled is set, and onDestroy releases the Facebook ones and clears
 * currentActivity.
 */
package com.torrodor.noukates;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blague.nokat.joke.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import common.ads.AdsManager;

public class MainActivity extends AppCompatActivity {
    /**
     * Tag shared by every ad listener's log call, so all ad events from this screen can be
     * filtered together.
     */
    private final String logTag = MainActivity.class.getSimpleName();
    /**
     * Holds the Facebook banner view; made visible in onCreate and hidden again when ads are
     * disabled.
     */
    LinearLayout adContainer;
    /**
     * Created and added to adContainer only when adsEnabled is true, so it stays null otherwise;
     * onDestroy checks for that.
     */
    private AdView facebookBannerAd;
    private AdListener bannerListener;
    /**
     * Built together with its listener in onCreate only when ads are enabled; the listener is
     * handed to AdsManager.loadInterstitial, and its dismissal is what navigates onward.
     */
    private InterstitialAd facebookInterstitialAd;
    private InterstitialAdListener facebookInterstitialListener;
    /**
     * Configured in onCreate but set to GONE and never added to adContainer, so only the Facebook
     * banner shows on screen.
     */
    private com.google.android.gms.ads.AdView googleBannerAd;
    com.google.android.gms.ads.InterstitialAd googleInterstitialAd;

    /**
     * Read from the BigTitle string resource in onCreate and used as the activity title.
     */
    String title;

    //share this  app

    public void shareApp() {

        //create intent to send the store link to another app
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A plain-text type lets any app that accepts shared text appear in the chooser.
        intent.setType("text/plain");
        // The subject joins two string resources, with the app title in parentheses after the
        // message3 text.
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.message3) + "(" + getResources().getString(R.string.BigTitle) + ")");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.blague.nokat.joke");
        // createChooser shows the picker each time instead of reusing a default target app.
        startActivity(Intent.createChooser(intent, "share to:"));
    }

    /**
     * Starts SecondActivity with no extras, so the chosen category and joke number reach it only
     * through AdsManager.AppState; both interstitial listeners call this.
     */
    public void openSecondActivity() {
        Intent intent = new Intent(MainActivity.this, SecondActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or they would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The button listeners pass AppState.currentActivity to showInterstitial, so it has to be
        // set before any tap can happen; onDestroy sets it back to null.
        AdsManager.AppState.currentActivity = this;
        // Locks this screen to portrait regardless of device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdsManager.AppState.packageName = getApplicationContext().getPackageName();
        // rateUri and the two download URIs set here are read by onOptionsItemSelected to open
        // store pages through ACTION_VIEW.
        AdsManager.AppState.rateUri = Uri.parse("market://details?id=com.blague.nokat.joke");
        AdsManager.AppState.downloadSecondPartUri = Uri.parse("market://details?id=com.blague.noukat.joke");
        AdsManager.AppState.downloadThirdPartUri = Uri.parse("market://details?id=com.blag.nokat.joke");
        AdsManager.AppState.downloadYearUri = Uri.parse("market://details?id=com.blag.nokat.joke.2020");
        // Reads the title once, keeps it in the title field and applies it as the activity title.
        this.title = getResources().getString(R.string.BigTitle);
        setTitle(this.title);

        final Button button = findViewById(R.id.buttonM1);
        final ImageButton imageButton1 = findViewById(R.id.imageButton1);
        final ImageButton imageButton2 = findViewById(R.id.imageButton2);
        final ImageButton imageButton3 = findViewById(R.id.imageButton3);
        final ImageButton imageButton4 = findViewById(R.id.imageButton4);
        final ImageButton imageButton5 = findViewById(R.id.imageButton5);
        final ImageButton imageButton6 = findViewById(R.id.imageButton6);
        final ImageButton imageButton7 = findViewById(R.id.imageButton7);
        final ImageButton imageButton8 = findViewById(R.id.imageButton8);
        // buttonM1 is hidden yet still gets a listener that opens FirstActivity, so it only
        // responds if it is made visible again.
        button.setVisibility(View.INVISIBLE);

        button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(MainActivity.this, FirstActivity.class);
        startActivity(intent);
      }
    });

        // Each image button runs the same sequence: reset jokeNumber to 1, set its category, then
        // request a Facebook-only interstitial whose close leads on to SecondActivity.
        imageButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AdsManager.AppState.category = AdsManager.AppState.jokeNumber = 1;
                // The chained assignment above sets both category and jokeNumber to 1. Navigation
                // to SecondActivity happens in the interstitial listeners, not here.
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });

        imageButton2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
                AdsManager.AppState.jokeNumber = 1;
                // Buttons 2 to 8 differ only in the category they store, which matches the button
                // number.
                AdsManager.AppState.category = 2;
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });
        imageButton3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
                AdsManager.AppState.jokeNumber = 1;
                AdsManager.AppState.category = 3;
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });
        imageButton4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
                AdsManager.AppState.jokeNumber = 1;
                AdsManager.AppState.category = 4;
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });
        imageButton5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AdsManager.AppState.jokeNumber = 1;
        AdsManager.AppState.category = 5;
            AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });
        imageButton6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
                AdsManager.AppState.jokeNumber = 1;
                AdsManager.AppState.category = 6;
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });
        imageButton7.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
                AdsManager.AppState.jokeNumber = 1;
                AdsManager.AppState.category = 7;
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
      }
    });
        imageButton8.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
                AdsManager.AppState.jokeNumber = 1;
                AdsManager.AppState.category = 8;
                AdsManager.showInterstitial("fb_only", googleInterstitialAd, facebookInterstitialAd, AdsManager.AppState.currentActivity, AdsManager.AppState.adConfig, false);
            }
        });
        // The container is made visible first and only hidden in the else branch, so its state
        // always follows adsEnabled.
        this.adContainer = findViewById(R.id.linearADS1);
        this.adContainer.setVisibility(View.VISIBLE);
        if (AdsManager.AppState.adsEnabled) {
            // The Google banner gets a smart-banner size and an ad unit id but stays GONE; it is
            // passed to loadBanner alongside the Facebook banner.
            this.googleBannerAd = new com.google.android.gms.ads.AdView(this);
            this.googleBannerAd.setAdUnitId(AdIds.googleBannerAdUnitId);
            this.googleBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            this.googleBannerAd.setVisibility(View.GONE);
            // The Facebook banner uses the 90dp height and is the only banner view added to
            // adContainer.
            this.facebookBannerAd = new AdView(this, AdIds.facebookBannerPlacementId, AdSize.BANNER_HEIGHT_90);
            this.adContainer.addView(this.facebookBannerAd);
            // Requests the banner in fb_only mode before the Google listener is attached just
            // below.
            AdsManager.loadBanner("fb_only", this.googleBannerAd, this.facebookBannerAd, this.bannerListener);
            // Every callback only logs; none changes layout or visibility.
            this.googleBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdClosed() {
          Log.d(logTag, "google banner ad closed");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
          Log.d(logTag, "google banner ad failed to load : " + adError.getMessage());
        }

        @Override
        public void onAdLeftApplication() {
          Log.d(logTag, "google banner ad left application");
        }

        @Override
        public void onAdLoaded() {
          Log.d(logTag, "google banner ad loaded");
        }

        @Override
        public void onAdOpened() {
          Log.d(logTag, "google banner ad opened");
        }

        @Override
        public void onAdClicked() {
          Log.d(logTag, "google banner ad clicked");
        }
      });
        } else {
            this.adContainer.setVisibility(View.GONE);
        }
        // Initialize AudienceNetworkAds
        if (AdsManager.AppState.adsEnabled) {
            // The Audience Network SDK is initialised here, before the Facebook interstitial is
            // constructed.
            AudienceNetworkAds.initialize(this);
            this.facebookInterstitialAd = new InterstitialAd(this, AdIds.facebookInterstitialPlacementId);
            this.facebookInterstitialListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
          Log.e(logTag, "facebook Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
          Log.e(logTag, "facebook Interstitial ad dismissed.");
          // Dismissing the Facebook interstitial is what moves the user on. The tapped image
          // button has already stored jokeNumber and category in AppState by the time this runs.
          openSecondActivity();

        }

        @Override
        public void onError(Ad ad, AdError adError) {
          // Only logs the error; nothing here navigates, so a failed load does not move the user
          // to SecondActivity.
          Log.e(logTag, "facebook Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
          Log.d(logTag, "facebook Interstitial ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
          Log.d(logTag, "facebook Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
          Log.d(logTag, "facebook Interstitial ad impression logged!");
        }
      };
            // The Google interstitial gets its ad unit id and listener here; loading it is left to
            // AdsManager.loadInterstitial.
            this.googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            this.googleInterstitialAd.setAdUnitId(AdIds.googleInterstitialAdUnitId);
            new AdRequest.Builder().build();
            this.googleInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdClosed() {
          Log.d(logTag, "google Interstitial ad closed");
          // Navigates only when interstitialDismissed equals Boolean.FALSE; with TRUE the user
          // stays on this screen after the ad closes.
          if (AdsManager.AppState.interstitialDismissed.equals(Boolean.FALSE)) {
            openSecondActivity();
          }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
          Log.d(logTag, "google Interstitial Failed To Load : " + adError.getMessage());
        }

        @Override
        public void onAdLeftApplication() {
          Log.d(logTag, "google Interstitial Left Application");
        }

        @Override
        public void onAdLoaded() {
          Log.d(logTag, "google Interstitial loaded");
        }

        @Override
        public void onAdOpened() {
          Log.d(logTag, "google Interstitial ad opened");
        }

        @Override
        public void onAdClicked() {
          Log.d(logTag, "google Interstitial ad clicked");
        }
      });

        }

        // adInitCount lives in shared static state, so only the first MainActivity created in the
        // process calls loadInterstitial; later instances skip it.
        if (AdsManager.AppState.adInitCount == 0) {
            AdsManager.loadInterstitial("fb_only", this.googleInterstitialAd, this.facebookInterstitialAd, this.facebookInterstitialListener);

            // Set right after the load request so re-creating the activity does not issue a second
            // load.
            AdsManager.AppState.adInitCount = 1;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Each lookup is null-checked so a menu resource without that item does not throw; the
        // rate and both download entries start hidden.
        if (menu.findItem(R.id.action_rate) != null)
            menu.findItem(R.id.action_rate).setVisible(false);

        if (menu.findItem(R.id.action_donwload_second_part) != null)
            menu.findItem(R.id.action_donwload_second_part).setVisible(false);

        if (menu.findItem(R.id.action_download_third_part) != null)
            menu.findItem(R.id.action_download_third_part).setVisible(false);

        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public void onDestroy() {
        // Both Facebook ads are null when ads are disabled, hence the checks before destroy.
        if (this.facebookBannerAd != null) {
            this.facebookBannerAd.destroy();
        }
        if (this.facebookInterstitialAd != null) {
            this.facebookInterstitialAd.destroy();
        }
        // Cleared before super.onDestroy so AdsManager no longer holds this finishing activity
        // through AppState.
        AdsManager.AppState.currentActivity = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle item selection
        int id = item.getItemId();
        // The checks are separate ifs rather than else-ifs, but an item id can match at most one
        // of them.
        if (id == R.id.action_rate) {
            Intent intentRate = new Intent(Intent.ACTION_VIEW, AdsManager.AppState.rateUri);
            // Catches ActivityNotFoundException when no installed app can open the store URI and
            // shows a toast instead of crashing.
            try {
                startActivity(intentRate);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Google Play are not installed", Toast.LENGTH_LONG).show();
            }
        }
        if (id == R.id.action_donwload_second_part) {
            Intent intentSecond = new Intent(Intent.ACTION_VIEW, AdsManager.AppState.downloadSecondPartUri);
            try {
                startActivity(intentSecond);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, "Google Play are not installed", Toast.LENGTH_LONG).show();
            }
        }
        if (id == R.id.action_download_third_part) {
            Intent intentThird = new Intent(Intent.ACTION_VIEW, AdsManager.AppState.downloadThirdPartUri);
            try {
                startActivity(intentThird);
            } catch (ActivityNotFoundException e3) {
                Toast.makeText(this, "Google Play are not installed", Toast.LENGTH_LONG).show();
            }
        }

        // finish closes only this activity; onDestroy then releases the ads and clears
        // currentActivity.
        if (id == R.id.action_exit) {
            finish();
        }
        if( id == R.id.action_share_app ) {
            shareApp();
        }

        // Every item, handled or not, falls through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only delegates to the superclass; no ad is paused or resumed here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only delegates to the superclass; nothing is reloaded when the screen returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
