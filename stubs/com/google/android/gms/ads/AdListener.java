// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads;

/** Events of a banner or native ad load; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
