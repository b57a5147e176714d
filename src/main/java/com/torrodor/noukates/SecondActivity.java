/*
 * Shows one joke at a time from the app's raw resources, chosen by the shared AppState.category
 * and AppState.jokeNumber, and lets the user step through jokes 1 to 15 of that category or close
 * the screen. onCreate sets up a full-screen portrait layout and registers this activity in
 * AppState. When AppState.adsEnabled is true it also builds the banner views, then it resolves the
 * category's topic name and wires the three buttons. Each step goes through showJoke, which writes
 * the title, puts the raw resource id into rawResId and then calls readRawResource to load the
 * text. AppState.category, AppState.jokeNumber and AppState.topics must already hold values before
 * this activity starts. onDestroy releases the Facebook banner and clears AppState.activity.
 */
package com.torrodor.noukates;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.ads.AdsManager;
import common.ads.AdsManager.AppState;
import com.blague.nokat.joke.R;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SecondActivity extends AppCompatActivity  {

    /**
     * Id of the raw resource holding the current joke's text. showJoke sets it and readRawResource
     * reads it, so it must be assigned before each read.
     */
    int rawResId;
    TextView jokeText;
    TextView titleText;
    /**
     * The stream and the buffer are fields, but readRawResource creates them anew on every call,
     * so no bytes carry over from one joke to the next.
     */
    InputStream rawStream;
    ByteArrayOutputStream rawBuffer;
    String jokeTitle;
    /**
     * Localized category name, picked from AppState.topics in onCreate. It stays null when
     * AppState.category is outside 1 to 8, and the string concatenation in showJoke then writes
     * the text null into the title.
     */
    String topic;


    /**
     * Created only when ads are enabled, so it may be null; onDestroy checks for that before
     * calling destroy().
     */
    private AdView facebookBannerView;
    /**
     * Set up in onCreate with GONE visibility and not placed in adContainer; its listener only
     * writes log lines.
     */
    private com.google.android.gms.ads.AdView googleBannerView;
    /**
     * Layout slot for the banners. It is shown when ads are enabled and set to GONE otherwise.
     */
    LinearLayout adContainer ;

    private AdListener adListener;
    /**
     * Tag for the log lines below. It takes MainActivity's simple name, so messages from this
     * screen appear under that tag.
     */
    private final String logTag = MainActivity.class.getSimpleName();


    // Functions



     private String readRawResource() {
        // Reads the whole resource named by rawResId one byte at a time until read() returns -1 at
        // the end of the stream. It then turns the bytes into a String using the platform default
        // charset. On an IOException the stack trace is printed and the bytes read so far are
        // returned, so a failed read gives partial or empty text instead of throwing.
        rawStream = getResources().openRawResource(rawResId);
        rawBuffer = new ByteArrayOutputStream();
        int i;
        try {
            i = rawStream.read();
            while (i != -1) {
                rawBuffer.write(i);
                i = rawStream.read();
            }
            rawStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rawBuffer.toString();
    }

    /**
     * Builds the title, maps the current category and joke number to a raw resource and puts that
     * resource's text in jokeText. Every input comes from AppState, so callers must update
     * AppState.jokeNumber before calling.
     */
    public void showJoke(int s) {
        // The title is the topic, then " - ", then the Joke_Number string with the number appended
        // right after it; no space is inserted between the label and the number.
        jokeTitle = topic+" - "+getResources().getString(R.string.Joke_Number)+AppState.jokeNumber.toString();
        titleText.setText(jokeTitle);
        // Resources are numbered in one run across all categories: file b((category - 1) * 15 +
        // jokeNumber). For category 3, joke 4 that is (3 - 1) * 15 + 4 = 34, so b34 is chosen. The
        // tests are separate ifs, not else-ifs, but at most one can match, since category and
        // jokeNumber each hold a single value.
        if (AppState.category==1) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b1;
            }
                    if (AppState.jokeNumber ==2) {
            rawResId = R.raw.b2;
                    }
                    if (AppState.jokeNumber ==3) {
            rawResId = R.raw.b3;
                    }
                    if (AppState.jokeNumber ==4) {
            rawResId = R.raw.b4;
                    }
                    if (AppState.jokeNumber ==5) {
            rawResId = R.raw.b5;
                    }
                    if (AppState.jokeNumber ==6) {
            rawResId = R.raw.b6;
                    }
                    if (AppState.jokeNumber ==7) {
            rawResId = R.raw.b7;
                    }
                    if (AppState.jokeNumber ==8) {
            rawResId = R.raw.b8;
                    }
                    if (AppState.jokeNumber ==9) {
            rawResId = R.raw.b9;
                    }
                    if (AppState.jokeNumber ==10) {
            rawResId = R.raw.b10;
                    }
                    if (AppState.jokeNumber ==11) {
            rawResId = R.raw.b11;
                    }
                    if (AppState.jokeNumber ==12) {
            rawResId = R.raw.b12;
                    }
                    if (AppState.jokeNumber ==13) {
            rawResId = R.raw.b13;
                    }
                    if (AppState.jokeNumber ==14) {
            rawResId = R.raw.b14;
                    }
                    if (AppState.jokeNumber ==15) {
            rawResId = R.raw.b15;
                    }
        }

        // Category 2 starts at b16, right after the fifteen files of category 1.
        if (AppState.category==2) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b16;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b17;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b18;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b19;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b20;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b21;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b22;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b23;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b24;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b25;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b26;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b27;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b28;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b29;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b30;
            }
        }

        if (AppState.category==3) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b31;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b32;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b33;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b34;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b35;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b36;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b37;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b38;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b39;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b40;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b41;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b42;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b43;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b44;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b45;
            }
        }

        if (AppState.category==4) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b46;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b47;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b48;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b49;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b50;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b51;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b52;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b53;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b54;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b55;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b56;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b57;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b58;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b59;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b60;
            }
        }

        if (AppState.category==5) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b61;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b62;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b63;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b64;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b65;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b66;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b67;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b68;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b69;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b70;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b71;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b72;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b73;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b74;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b75;
            }
        }

        if (AppState.category==6) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b76;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b77;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b78;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b79;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b80;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b81;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b82;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b83;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b84;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b85;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b86;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b87;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b88;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b89;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b90;
            }
        }

        if (AppState.category==7) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b91;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b92;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b93;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b94;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b95;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b96;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b97;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b98;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b99;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b100;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b101;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b102;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b103;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b104;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b105;
            }
        }

        // Last block: category 8, joke 15 gives (8 - 1) * 15 + 15 = 120, the highest file, b120.
        if (AppState.category==8) {
            if (AppState.jokeNumber ==1) {
                rawResId = R.raw.b106;
            }
            if (AppState.jokeNumber ==2) {
                rawResId = R.raw.b107;
            }
            if (AppState.jokeNumber ==3) {
                rawResId = R.raw.b108;
            }
            if (AppState.jokeNumber ==4) {
                rawResId = R.raw.b109;
            }
            if (AppState.jokeNumber ==5) {
                rawResId = R.raw.b110;
            }
            if (AppState.jokeNumber ==6) {
                rawResId = R.raw.b111;
            }
            if (AppState.jokeNumber ==7) {
                rawResId = R.raw.b112;
            }
            if (AppState.jokeNumber ==8) {
                rawResId = R.raw.b113;
            }
            if (AppState.jokeNumber ==9) {
                rawResId = R.raw.b114;
            }
            if (AppState.jokeNumber ==10) {
                rawResId = R.raw.b115;
            }
            if (AppState.jokeNumber ==11) {
                rawResId = R.raw.b116;
            }
            if (AppState.jokeNumber ==12) {
                rawResId = R.raw.b117;
            }
            if (AppState.jokeNumber ==13) {
                rawResId = R.raw.b118;
            }
            if (AppState.jokeNumber ==14) {
                rawResId = R.raw.b119;
            }
            if (AppState.jokeNumber ==15) {
                rawResId = R.raw.b120;
            }
        }


        // Reads whatever rawResId holds now. If no block above matched, that is the id from the
        // previous joke, or the int default 0 on the first call.
        jokeText.setText(readRawResource());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature has to run before setContentView, which is why it comes first.
        // Together with the fullscreen flag it removes both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);
        // The layout's toolbar becomes the support action bar and is hidden a few lines below, so
        // the screen shows no action bar.
        Toolbar toolbar = findViewById(R.id.toolbar222);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Publishes this instance in the shared AppState so other code can reach the live screen;
        // onDestroy sets it back to null.
        AppState.activity = this;
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }


        // jokeText holds the body and titleText the heading. Both must be found before showJoke
        // runs at the end of onCreate.
        jokeText = findViewById(R.id.textView11);
        titleText = findViewById(R.id.txtView11);

        adContainer = findViewById(R.id.linearLayout4forADS2);
        adContainer.setVisibility(View.VISIBLE);

        // Ad views are built only in this branch. Otherwise the container is hidden and both
        // banner fields stay null.
        if (AppState.adsEnabled==true) {
            // ------------------------------------------------------------------------------
            // Google Banner
            // ------------------------------------------------------------------------------
            googleBannerView = new com.google.android.gms.ads.AdView(this);
            // The Google banner gets its unit id from AdIds and a smart banner size, but it stays
            // GONE.
            googleBannerView.setAdUnitId(AdIds.googleBannerAdUnitId);
            googleBannerView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            googleBannerView.setVisibility(View.GONE);

            // ------------------------------------------------------------------------------
            // Facebook Banner
            // ------------------------------------------------------------------------------
            facebookBannerView = new AdView(this, AdIds.facebookBannerPlacementId, AdSize.BANNER_HEIGHT_90);
            // The Facebook banner is added to the layout before loadBanner is called with it.
            adContainer.addView(facebookBannerView);

            // Hands both banner views and adListener to AdsManager with the mode string "fb_only".
            // The Google listener below is attached only after this call.
            AdsManager.loadBanner("fb_only", googleBannerView, facebookBannerView, adListener);


            // ------------------------------------------------------------------------------
            // Google Listener
            // ------------------------------------------------------------------------------
            googleBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
                // Each callback only writes a debug log line; none of them changes the layout or
                // AppState.
                @Override
                public void onAdClosed() {
                    Log.d(logTag,"google banner ad closed");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // The LoadAdError message is added to the log line so the failure reason can
                    // be seen.
                    Log.d(logTag,"google banner ad failed to load : "+error.getMessage());
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(logTag,"google banner ad left application");
                }

                @Override
                public void onAdLoaded() {
                    Log.d(logTag,"google banner ad loaded");
                }

                @Override
                public void onAdOpened() {
                    Log.d(logTag,"google banner ad opened");
                }

                @Override
                public void onAdClicked() {
                    Log.d(logTag,"google banner ad clicked");
                }


            });


        }
        else {
            // With ads disabled the container takes no space at all, because GONE removes it from
            // the layout.
            adContainer.setVisibility(View.GONE);
        }


        // Category N maps to topics[N - 1]; for example, category 1 gives topics[0]. Values
        // outside 1 to 8 leave topic null.
        if (AppState.category==1){
            topic=AppState.topics[0].toString();
        }
        if (AppState.category==2){
            topic=AppState.topics[1].toString();
        }
        if (AppState.category==3){
            topic=AppState.topics[2].toString();
        }
        if (AppState.category==4){
            topic=AppState.topics[3].toString();
        }
        if (AppState.category==5){
            topic=AppState.topics[4].toString();
        }
        if (AppState.category==6){
            topic=AppState.topics[5].toString();
        }
        if (AppState.category==7){
            topic=AppState.topics[6].toString();
        }
        if (AppState.category==8){
            topic=AppState.topics[7].toString();
        }


        // This plain topic heading lasts only until showJoke runs at the end of onCreate and
        // replaces it with the numbered title. setTitle sets the activity title, whose action bar
        // is hidden.
        titleText.setText(topic);
        setTitle(topic);


        // imageButtonA1 goes to the next joke, imageButtonA2 closes the screen and imageButtonA3
        // goes to the previous joke.
        ImageButton imgNext = findViewById(R.id.imageButtonA1);
        ImageButton imgClose  = findViewById(R.id.imageButtonA2);
        ImageButton imgPrevious = findViewById(R.id.imageButtonA3);




        // The button imageButtonA1 moves forward, raising jokeNumber by
        // one.
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound 15 matches the fifteen files per category; at joke 15 the click
                // does nothing.
                if (AppState.jokeNumber<15) {
                    AppState.jokeNumber = AppState.jokeNumber + 1;
                    showJoke(AppState.jokeNumber);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing goes back to the previous screen, and onDestroy then releases the
                // banner.
                finish();
            }
        });
        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is 1, so at joke 1 the click is ignored. Because jokeNumber
                // lives in AppState, the position remains there after this screen closes.
                if (AppState.jokeNumber>1) {
                    AppState.jokeNumber = AppState.jokeNumber - 1;
                    showJoke(AppState.jokeNumber);
                }
            }
        });




        // Shows the joke that AppState.jokeNumber already held when the screen opened, so the
        // caller chooses the starting joke.
        showJoke(AppState.jokeNumber);

    }

    @Override
    protected void onDestroy() {
        // Null when ads were disabled, hence the check; destroy releases the Facebook banner.
        if (facebookBannerView != null) {
            facebookBannerView.destroy();
        }
        // Cleared before super.onDestroy, so AppState no longer refers to this finished activity.
        AppState.activity = null;
        super.onDestroy();
    }



}
