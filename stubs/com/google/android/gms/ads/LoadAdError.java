// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads;

/** The error a failed ad load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
