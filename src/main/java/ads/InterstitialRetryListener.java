/*
 * Watches one shown interstitial kept in an InterstitialHolder. When it stops or fails to show, it
 * requests a fresh interstitial for the same ad unit through AdManager. The reload reports back
 * through an InterstitialLoadListener tagged 0 for onStop and 1 for onShowFailed, which writes the
 * result into the same holder. onComplete only forwards onContinue to the listener.
 */
package ads;

import app.ads.AdManager;

import android.content.Context;

import com.google.android.gms.ads.AdError;

public final class InterstitialRetryListener extends appupdate.ViewUtils {

    public final AdCallback listener;
    public final boolean retryOnFail;
    public final Context context;
    public final admodel.InterstitialHolder holder;

    /**
     * resultHandler is stored as listener, so AdResultHandler must be assignable to AdCallback.
     */
    public InterstitialRetryListener(ads.interstitial.AdResultHandler resultHandler, Context context, admodel.InterstitialHolder holder) {
        this.listener = resultHandler;
        // Always true in this constructor, so onStop and onShowFailed take the reload branch.
        this.retryOnFail = true;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onStart() {
        this.listener.getClass();
    }

    @Override
    public final void onStop() {
        this.listener.getClass();
        boolean retry = this.retryOnFail;
        admodel.InterstitialHolder holder = this.holder;
        if (retry) {
            AdManager manager = AdManager.getInstance();
            // The ad unit is read from the ad still in the holder, so holder.ad must be non-null
            // at this point or this line throws NullPointerException.
            String adUnit = holder.ad.getAdUnitId();
            InterstitialLoadListener callback = new InterstitialLoadListener(this, 0);
            manager.getClass();
            AdManager.loadInterstitial(this.context, adUnit, callback);
        } else {
            holder.setAd(null);
        }
    }

    @Override
    public final void onShowFailed(AdError error) {
        AdCallback listener = this.listener;
        errors.AdFailure failure = new errors.AdFailure(error);
        // The listener hears of the show failure before the reload is requested, so it is told
        // even if the reload call throws.
        listener.onAdShowFailed(failure);
        boolean retry = this.retryOnFail;
        admodel.InterstitialHolder holder = this.holder;
        if (retry) {
            AdManager manager = AdManager.getInstance();
            String adUnit = holder.ad.getAdUnitId();
            InterstitialLoadListener callback = new InterstitialLoadListener(this, 1);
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
