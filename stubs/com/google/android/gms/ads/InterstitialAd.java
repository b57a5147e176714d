// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that holds its unit id and listener; it loads nothing. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
