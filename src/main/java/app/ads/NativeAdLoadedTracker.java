package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;


/**
 * Replaces AdManager.nativeAd with each loaded ad and logs paid events with kind 2, which falls to
 * the default branch.
 */
public final class NativeAdLoadedTracker implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager host;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadedTracker(AdManager adManager, Context context2, String str) {
        this.host = adManager;
        this.context = context2;
        this.adUnitId = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ads.interstitial.AdManager.nativeAd = nativeAd;
        nativeAd.setOnPaidEventListener(new PaidEventListener(this, this.context, adUnitId, nativeAd, 2));
    }
}
