// Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads;

/** Result of a full-screen ad load; both methods do nothing unless overridden. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
