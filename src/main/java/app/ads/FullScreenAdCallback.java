/*
 * Forwards an interstitial's full-screen events to an optional ViewUtils callback and keeps
 * AppOpenAdManager in step. While the ad is showing, AppOpenAdManager.paused is true; dismissal
 * clears it and resets the shared show count. Clicks set skipNext when the owner is enabled and
 * log the click with the ad unit id.
 */
package app.ads;

import android.content.Context;

import analytics.AdEventLogger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import appupdate.ViewUtils;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdManager owner;
    public final ViewUtils callback;
    public final Context context;
    public final InterstitialAd ad;

    public FullScreenAdCallback(AdManager adManager, ViewUtils viewUtils, Context context2, InterstitialAd interstitialAd) {
        super();
        this.owner = adManager;
        this.callback = viewUtils;
        this.context = context2;
        this.ad = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.owner.enabled) {
            AppOpenAdManager.getInstance().skipNext = true;
        }
        ViewUtils viewUtils = this.callback;
        if (viewUtils != null) {
            viewUtils.onStart();
        }
        String adUnitId = this.ad.getAdUnitId();
        AdEventLogger.logAdClick(this.context, adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Dismissal resets the shared interstitial show count to zero.
        ads.interstitial.AdManager.showCount = 0;
        AppOpenAdManager.getInstance().paused = false;
        ViewUtils viewUtils = this.callback;
        if (viewUtils != null) {
            // onComplete is skipped when the owner has showWhenReady set; onStop runs either way.
            if (!this.owner.showWhenReady) {
                viewUtils.onComplete();
            }
            viewUtils.onStop();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        adError.getMessage();
        ViewUtils viewUtils = this.callback;
        if (viewUtils != null) {
            // A show failure reports the error before onComplete and leaves paused unchanged.
            viewUtils.onShowFailed(adError);
            if (!this.owner.showWhenReady) {
                viewUtils.onComplete();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AppOpenAdManager.getInstance().paused = true;
    }
}
