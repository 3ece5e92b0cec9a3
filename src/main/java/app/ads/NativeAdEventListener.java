/*
 * Listens on the retry loader built by NativeAdLoadErrorListener and reads context, ad unit id and
 * host from that owner. Clicks log and may set skipNext; a failed load only reads the message, so
 * no further retry is made.
 */
package app.ads;

import analytics.AdEventLogger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdEventListener extends AdListener {
    public final NativeAdLoadErrorListener owner;

    public NativeAdEventListener(NativeAdLoadErrorListener native_ad_load_error_listener) {
        super();
        this.owner = native_ad_load_error_listener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        NativeAdLoadErrorListener nativeAdLoadErrorListener = this.owner;
        // Sets AppOpenAdManager.skipNext only when the owner's AdManager is enabled.
        if (nativeAdLoadErrorListener.host.enabled) {
            AppOpenAdManager.getInstance().skipNext = true;
        }
        AdEventLogger.logAdClick(nativeAdLoadErrorListener.context, nativeAdLoadErrorListener.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }
}
