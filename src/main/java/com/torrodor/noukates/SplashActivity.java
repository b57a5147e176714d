/*
 * Shows a two-second splash screen with a countdown, sets up shared AppState values that the other
 * screens read, and then opens MainActivity and finishes itself. onCreate fills in the version and
 * title texts and resets the AppState flags and counters. It also stores the application context,
 * intents for both screens and the topic names. Because adsEnabled is set to true just before the
 * checks, it always initializes the Audience Network SDK and creates one Facebook and one Google
 * interstitial. A CountDownTimer drives the countdown label and calls openMainActivity when it
 * ends, while destroyAds runs from onStop, onDestroy and onBackPressed.
 */
package com.torrodor.noukates;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.ads.AdsManager.AppState;
import com.blague.nokat.joke.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class SplashActivity extends AppCompatActivity {

    TextView countdownText;
    TextView appTitleText;
    String countdownLabel;
    /**
     * Number of ticks so far. It starts at 0 in onCreate and feeds the countdown label.
     */
    Integer tickCount;
    TextView versionText;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    CountDownTimer myCountDownTimer;


    // Interstitials
    com.google.android.gms.ads.InterstitialAd googleInterstitial;
    private InterstitialAd facebookInterstitial;
    private final String logTag = SplashActivity.class.getSimpleName();


    /**
     * Acts only when ads are enabled: the Facebook interstitial is destroyed, and the Google one
     * is released by dropping the reference. It can run more than once for one screen, from onStop
     * and then from onDestroy.
     */
    protected void destroyAds() {
        if (AppState.adsEnabled == true) {
            if (facebookInterstitial!=null) {
                facebookInterstitial.destroy();
            }
            if (googleInterstitial!=null) {
                googleInterstitial = null;
            }
        }
    }


    public void exitApp() {
        // Close this activity and exit the app
        finish();
        // System.exit(0) ends the whole app process, not just this screen.
        System.exit(0);
    }

    public void openMainActivity() {
        // we open the main activity
        Intent myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);
        // Finishing here keeps the splash out of the back stack, so Back in MainActivity does not
        // return to it.
        finish();
    }


    @Override
    public void onBackPressed() {
        // Ads are released first, and then the process is ended.
        destroyAds();
        exitApp();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView. With the fullscreen flag it hides both the title bar
        // and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        versionText = findViewById(R.id.VersionApplication);
        versionText.setText(getResources().getString(R.string.VersionNumber)+" 12");


        // Init Variables
        tickCount = 0;
        countdownText = findViewById(R.id.textViewSplash);
        appTitleText = findViewById(R.id.AppTitle);
        appTitleText.setText(getResources().getString(R.string.BigTitle));
        // Set to true here, so every later check of adsEnabled in this class takes its ads branch.
        AppState.adsEnabled = true;


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Init global vars
        AppState.adsReady = true;
        // Resets the shared flags and counters each time the splash starts and stores this
        // activity in AppState until onDestroy clears it.
        AppState.interstitialShown = false;
        AppState.splashActivity = this;
        AppState.launchCount = 0;
        // The application context, unlike this activity, stays valid after this screen finishes.
        AppState.appContext = getApplicationContext();
        // Intents for both screens are built once here so other code can reuse them.
        AppState.mainIntent = new Intent(this, MainActivity.class);
        AppState.secondIntent = new Intent(this, SecondActivity.class);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        // Topic names, indexed from 0, which the joke screen looks up as topics[category - 1].
        AppState.topics = getResources().getStringArray(R.array.Topics);





        if (AppState.adsEnabled==true) {
            // The Audience Network SDK is initialized before the Facebook interstitial is created.
            AudienceNetworkAds.initialize(this);
            // Init facebook Interstitial
            facebookInterstitial = new InterstitialAd(this, AdIds.facebookInterstitialPlacementId);

            // Init google Interstitial
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitial.setAdUnitId(AdIds.googleInterstitialAdUnitId);
            new AdRequest.Builder().build();



            // ------------------------------------------------------------------------------
            // Google Interstitial Listener
            // ------------------------------------------------------------------------------
            googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d(logTag,"google Interstitial ad closed");
                    // Opens the main screen on close only when AppState.navigated is false, so a
                    // navigation that already happened is not repeated.
                    if (AppState.navigated==false) {
                        openMainActivity();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.d(logTag,"google Interstitial Failed To Load : "+error.getMessage());
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(logTag,"google Interstitial Left Application");
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Log.d(logTag,"google Interstitial loaded");
                }

                @Override
                public void onAdOpened() {
                    Log.d(logTag,"google Interstitial ad opened");
                }

                @Override
                public void onAdClicked() {
                    Log.d(logTag,"google Interstitial ad clicked");
                }
            });
            // End Google Listener

        }




        // With 2000 ms in total and a 1000 ms interval, duration / 1000 gives the 2 shown as the
        // label's total.
        final int duration = 2000; // Delay of the splash screen.
        final int interval = 1000; // Interval. One second.


        if (AppState.adsEnabled==true) {
            myCountDownTimer = new CountDownTimer(duration, interval) {

                @Override
                public void onFinish() {
                    openMainActivity();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick raises the count by one, so the first tick shows "( 1 / 2 )". The
                    // tickCount < 10 guard stops updates after the ninth tick.
                    tickCount++;
                    if (tickCount < 10) {
                        countdownLabel = "( " + tickCount.toString() + " / " + String.valueOf((duration/1000)) + " )";
                        countdownText.setText(countdownLabel);
                    }
                }
            };
        }
        else {
            // Builds the same timer as the ads branch above.
            myCountDownTimer = new CountDownTimer(duration, interval) {

                @Override
                public void onFinish() {
                    openMainActivity();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    tickCount++;
                    if (tickCount < 10) {
                        countdownLabel = "( " + tickCount.toString() + " / " + String.valueOf((duration/1000)) + " )";
                        countdownText.setText(countdownLabel);
                    }
                }
            };
        }
        // The countdown starts at once, and onFinish opens MainActivity after about two seconds.
        myCountDownTimer.start();





    }


    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from opening MainActivity if the splash is destroyed before
        // the countdown ends.
        myCountDownTimer.cancel();
        destroyAds();
        AppState.splashActivity = null;
        super.onDestroy();

    }


    @Override
    protected void onStop() {
        // Ads are released here too, because the screen stops once openMainActivity finishes it.
        destroyAds();
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
