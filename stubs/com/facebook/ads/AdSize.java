// Stand-in for the Facebook Audience Network SDK, which is not served here: no network work.
package com.facebook.ads;

/** A banner size, as its height in dp. */
public class AdSize {
    /**
     * Only the 90 dp banner exists here; the SDK also defines other sizes such as
     * BANNER_HEIGHT_50.
     */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
