// Stand-in for Google Mobile Ads, which is not served here: no network work.
package com.google.android.gms.ads.v;

/** An ad request; a_2 builds it with b(). */
public class d {
    public static class a_2 {
        public d b() {
            return new d();
        }
    }
}
