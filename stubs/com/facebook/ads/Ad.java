// Stand-in for the Facebook Audience Network SDK, which is not served here: no network work.
package com.facebook.ads;

/** An ad object, as handed to its listener. */
public interface Ad {
}
