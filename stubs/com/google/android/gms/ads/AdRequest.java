// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting. */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
