// Stand-in for the Facebook Audience Network SDK, which is not served here: no network work.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** The stand-in has no service to start. */
    public static void initialize(Context context) {
    }
}
