/*
 * Receives interstitial load results and hands them to an optional ViewUtils owner.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import appupdate.ViewUtils;

/**
 * Both outcomes clear AdManager.adRequested before the owner is told. A null owner only skips the
 * notification.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ViewUtils owner;
    public final Context context;

    public InterstitialLoadCallback(ViewUtils viewUtils, Context context2) {
        super();
        this.owner = viewUtils;
        this.context = context2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        ads.interstitial.AdManager.adRequested = false;
        loadAdError.getMessage();
        ViewUtils viewUtils = this.owner;
        if (viewUtils != null) {
            viewUtils.onLoadFailed(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        ads.interstitial.AdManager.adRequested = false;
        ViewUtils viewUtils = this.owner;
        if (viewUtils != null) {
            viewUtils.onAdReady(interstitialAd);
        }
        // The paid-event listener is attached after the owner is notified and uses ActionRunner
        // kind 0, which logs with this context and the ad's unit id and adapter name.
        interstitialAd.setOnPaidEventListener(new ActionRunner(0, this.context, interstitialAd));
    }
}
