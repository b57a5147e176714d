// Stand-in for the Facebook Audience Network SDK, which is not served here: no network work.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. Loading reports onAdLoaded; showing reports onInterstitialDisplayed, then
 * onInterstitialDismissed as if the viewer closed it, and the ad is then used up.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads at once and never fails; the SDK fetches over the network and may report onError.
     */
    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
