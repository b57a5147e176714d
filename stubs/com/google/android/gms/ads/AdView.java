// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view that holds its unit id, size and listener; it loads nothing. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Unlike the SDK's AdView, setting the unit id twice does not throw.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
