// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads;

import android.content.Context;

/** SDK start-up; the stand-in loads without a network, so there is nothing to set up. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
