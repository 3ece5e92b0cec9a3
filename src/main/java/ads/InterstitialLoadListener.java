/*
 * Relays the outcome of an interstitial reload back to the InterstitialRetryListener that started
 * it, updating that owner's shared holder and notifying its AdCallback. The adType value picks the
 * branch: the owner passes 0 from onStop and 1 from onShowFailed. The branches differ only on a
 * load failure, where type 0 also empties the holder before reporting.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadListener extends appupdate.ViewUtils {

    /**
     * Either 0 or 1 as passed by the owner; any value other than 0 follows the default branch.
     */
    public final int adType;
    public final InterstitialRetryListener owner;

    public InterstitialLoadListener(InterstitialRetryListener owner, int adType) {
        this.adType = adType;
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(LoadAdError error) {
        switch (this.adType) {
            case 0:
                InterstitialRetryListener retry = this.owner;
                // Clearing first means the holder is already empty when the listener is told of
                // the failure.
                retry.holder.setAd(null);
                retry.listener.onAdLoadFailed();
                break;
            default:
                this.owner.listener.onAdLoadFailed();
                break;
        }
    }

    @Override
    public final void onShowFailed(AdError error) {
        // Show failures are wrapped in AdFailure the same way for both types, and the holder is
        // left untouched.
        switch (this.adType) {
            case 0:
                AdCallback listener = this.owner.listener;
                errors.AdFailure failure = new errors.AdFailure(error);
                listener.onAdShowFailed(failure);
                break;
            default:
                AdCallback listener2 = this.owner.listener;
                errors.AdFailure failure2 = new errors.AdFailure(error);
                listener2.onAdShowFailed(failure2);
                break;
        }
    }

    @Override
    public final void onAdReady(InterstitialAd ad) {
        switch (this.adType) {
            case 0:
                InterstitialRetryListener retry = this.owner;
                retry.holder.setAd(ad);
                AdCallback adsHelper = retry.listener;
                // getClass() only dereferences the listener, so a null listener throws
                // NullPointerException here, after the ad has been stored.
                adsHelper.getClass();
                break;
            default:
                InterstitialRetryListener retry2 = this.owner;
                retry2.holder.setAd(ad);
                AdCallback adsHelper2 = retry2.listener;
                adsHelper2.getClass();
                break;
        }
    }
}
