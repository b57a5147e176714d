// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads;

/** Ad events, each a no-op unless overridden: closed, failed to load, left, loaded, opened, clicked. */
public abstract class AdListener {
    public void A() {
    }

    public void G(m error) {
    }

    public void I() {
    }

    public void M() {
    }

    public void P() {
    }

    public void o() {
    }
}
