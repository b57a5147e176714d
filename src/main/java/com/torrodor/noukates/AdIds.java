package com.torrodor.noukates;

/**
 * Static ad identifiers, read only when AppState.adsEnabled is true.
 */
public class AdIds {


	//  Facebook banner placement
	static String facebookBannerPlacementId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

	// Facebook Interstitial Placement
	static String facebookInterstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";


	// Google banner placement

	static String googleBannerAdUnitId = "";

	// Google Interstitial Placement
	static String googleInterstitialAdUnitId = "";


}
