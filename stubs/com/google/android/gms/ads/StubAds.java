// Part of the stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: the
// shared plumbing of the stand-in ads. It is no class of the real SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Ads load without a network: a non-empty ad unit id always fills, an empty or missing one fails
 * with a LoadAdError. Every callback is posted on the main Looper, as the SDK delivers them there.
 */
public final class StubAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    /** Error code 1 is the SDK's ERROR_CODE_INVALID_REQUEST. */
    public static LoadAdError emptyUnitError() {
        return new LoadAdError(1, "Ad unit id is empty.", DOMAIN);
    }

    /** The revenue every stand-in ad earns: 1,000 micros (0.001 USD), precision 1 (estimated). */
    public static AdValue paidValue() {
        return new AdValue(1, "USD", 1000L);
    }

    /** Posts onAdLoaded with the ad when the unit id fills, onAdFailedToLoad otherwise. */
    public static <T> void deliver(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (fills(adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(emptyUnitError());
            }
        });
    }
}
