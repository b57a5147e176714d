// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads.v;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** An interstitial: d(String) sets its unit id, c(AdListener) its listener; it loads nothing. */
public class f {
    private String adUnitId;
    private AdListener adListener;

    public f(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(AdListener adListener) {
        this.adListener = adListener;
    }
}
