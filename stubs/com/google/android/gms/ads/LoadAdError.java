// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads;

/** A load error and its message. */
public class LoadAdError {
    private final String message;

    /**
     * Takes only a message; the SDK's LoadAdError also carries a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
