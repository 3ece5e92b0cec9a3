package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;


/**
 * Loaded handler for the retry path. It overwrites AdManager.nativeAd with the new ad and logs paid
 * events with kind 1.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoadErrorListener owner;

    public NativeAdLoadedHandler(NativeAdLoadErrorListener native_ad_load_error_listener) {
        this.owner = native_ad_load_error_listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ads.interstitial.AdManager.nativeAd = nativeAd;
        NativeAdLoadErrorListener nativeAdLoadErrorListener = this.owner;
        nativeAd.setOnPaidEventListener(new PaidEventListener(this, nativeAdLoadErrorListener.context, nativeAdLoadErrorListener.adUnitId,
                nativeAd, 1));
    }
}
