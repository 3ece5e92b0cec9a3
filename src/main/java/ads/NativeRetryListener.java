/*
 * Gives the same lifecycle handling as InterstitialRetryListener, with a NativeAdManager added for
 * the reload callback to dereference. retryOnFail is set to false here, so onStop and onShowFailed
 * empty the InterstitialHolder instead of reloading. The reload branches would send results
 * through InterstitialLoadRetryListener tagged 0 or 1. Show failures reach the listener first,
 * wrapped in AdFailure, and onComplete forwards onContinue.
 */
package ads;

import app.ads.AdManager;

import android.content.Context;

import com.google.android.gms.ads.AdError;

public final class NativeRetryListener extends appupdate.ViewUtils {

    public final NativeAdManager helper;
    public final AdCallback listener;
    public final boolean retryOnFail;
    public final Context context;
    public final admodel.InterstitialHolder holder;

    public NativeRetryListener(NativeAdManager helper, ads.interstitial.AdResultHandler resultHandler, Context context, admodel.InterstitialHolder holder) {
        this.helper = helper;
        this.listener = resultHandler;
        // With this false, holder.ad is never read in onStop or onShowFailed, so an empty holder
        // is fine on those paths.
        this.retryOnFail = false;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onStart() {
        AdCallback adsHelper = this.listener;
        // Only onStart tolerates a null listener; onStop, onShowFailed and onComplete dereference
        // it unconditionally.
        if (adsHelper != null) {
            adsHelper.getClass();
        }
    }

    @Override
    public final void onStop() {
        this.listener.getClass();
        boolean retry = this.retryOnFail;
        admodel.InterstitialHolder holder = this.holder;
        if (retry) {
            AdManager manager = AdManager.getInstance();
            String adUnit = holder.ad.getAdUnitId();
            InterstitialLoadRetryListener callback = new InterstitialLoadRetryListener(this, 0);
            manager.getClass();
            AdManager.loadInterstitial(this.context, adUnit, callback);
        } else {
            holder.setAd(null);
        }
    }

    @Override
    public final void onShowFailed(AdError adError) {
        AdCallback adListener = this.listener;
        errors.AdFailure adFailure = new errors.AdFailure(adError);
        adListener.onAdShowFailed(adFailure);
        boolean retry = this.retryOnFail;
        admodel.InterstitialHolder holder = this.holder;
        if (retry) {
            AdManager manager = AdManager.getInstance();
            String adUnit = holder.ad.getAdUnitId();
            InterstitialLoadRetryListener callback = new InterstitialLoadRetryListener(this, 1);
            manager.getClass();
            AdManager.loadInterstitial(this.context, adUnit, callback);
        } else {
            holder.setAd(null);
        }
    }

    @Override
    public final void onComplete() {
        this.listener.onContinue();
    }
}
