// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads;

/** Ad events, each a no-op unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
