/*
 * Listens on a native ad load and, when it fails, builds a second loader for the same unit and
 * options. That loader uses NativeAdLoadedHandler for the ad and NativeAdEventListener for events,
 * and the latter does not reload, so each failure here leads to one retry.
 */
package app.ads;

import android.content.Context;

import analytics.AdEventLogger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class NativeAdLoadErrorListener extends AdListener {
    public final AdManager host;
    public final Context context;
    public final String adUnitId;
    public final NativeAdOptions options;

    public NativeAdLoadErrorListener(AdManager adManager, Context context2, String str, NativeAdOptions nativeAdOptions) {
        super();
        this.host = adManager;
        this.context = context2;
        this.adUnitId = str;
        this.options = nativeAdOptions;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // A click sets AppOpenAdManager.skipNext only when the host AdManager is enabled.
        if (host.enabled) {
            AppOpenAdManager.getInstance().skipNext = true;
        }
        AdEventLogger.logAdClick(context, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        // Load the native ad once more with a fresh loader
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdLoadedHandler(this)).withAdListener(new NativeAdEventListener(this)).withNativeAdOptions(options).build();
        host.getClass();
        // Each retry sends a new default AdRequest.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }
}
