// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads;

/** A load error; c() is its message. */
public class m {
    private final String message;

    public m(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
