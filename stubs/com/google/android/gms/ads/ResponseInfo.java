// Stand-in for com.google.android.gms.ads.ResponseInfo of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads;

/** Where a loaded ad came from; the stand-in's ads all come from the AdMob network. */
public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
