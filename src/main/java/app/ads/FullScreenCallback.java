/*
 * Handles full-screen events for two kinds of ad, chosen by kind. For app-open ads (kind 0) it
 * logs clicks against the current activity and marks AppOpenAdManager.isShowing while the ad is
 * up. It also clears the manager's appOpenAd on show, dismissal or failure, so the next foreground
 * starts a new load. For interstitials it clears ads.interstitial.AdManager.interstitialAd on
 * dismissal or failure, sets the AppOpenAdManager singleton's enabled back to true, and calls the
 * owner's onAdClosed when an owner is present.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AdEventLogger;

/**
 * For kind 0 the owner is an AppOpenAdManager. Any other kind means an
 * ads.interstitial.InterstitialCallback owner, which may be null.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * 0 selects the app-open branch in every handler; any other value selects the interstitial
     * branch.
     */
    public final int kind;
    public final Object owner;

    public FullScreenCallback(Object obj, int i) {

        this.kind = i;
        this.owner = obj;
    }

    public void onAdClicked() {
        switch(kind) {
            case 0:
                super.onAdClicked();
                AppOpenAdManager manager = (AppOpenAdManager)this.owner;
                Activity activity = manager.currentActivity;
                // A click while no activity is tracked is not logged.
                if (activity != null) {
                    // The click is logged under ads.interstitial.AdManager.adUnitIdTest, the same unit
                    // AppOpenAdManager loads primary ads from.
                    AdEventLogger.logAdClick(activity, ads.interstitial.AdManager.adUnitIdTest);
                    manager.getClass();
                }
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch(kind) {
            case 0:
                adError.getMessage();
                ((AppOpenAdManager)this.owner).getClass();
                ((AppOpenAdManager)this.owner).appOpenAd = null;
                AppOpenAdManager.isShowing = false;
                break;
            default: //interstitial
                super.onAdFailedToShowFullScreenContent(adError);
                ads.interstitial.AdManager.interstitialAd = null;
                // Sets the app-open manager's enabled flag to true, so its onResume can show
                // again.
                AppOpenAdManager.getInstance().enabled = true;
                ads.interstitial.InterstitialCallback failedCallback = ((ads.interstitial.InterstitialCallback)this.owner);
                if(failedCallback != null) failedCallback.onAdClosed();
                break;
        }
    }

    public void onAdShowedFullScreenContent() {
        switch(kind) {
            case 0:
                ((AppOpenAdManager)owner).getClass();
                AppOpenAdManager.isShowing = true;
                ((AppOpenAdManager)owner).appOpenAd = null;
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }

    public void onAdDismissedFullScreenContent() {
        switch(kind) {
            case 0:
                ((AppOpenAdManager)owner).appOpenAd = null;
                ((AppOpenAdManager)owner).getClass();
                AppOpenAdManager.isShowing = false;
                break;
            default:
                super.onAdDismissedFullScreenContent();

                // Same cleanup as a failed show, plus adShown set to true, which only a dismissal
                // does here.
                AppOpenAdManager.getInstance().enabled = true;
                ads.interstitial.AdManager.interstitialAd = null;
                ads.interstitial.AdManager.adShown = true;
                ads.interstitial.InterstitialCallback callback = ((ads.interstitial.InterstitialCallback)owner);
                // onAdClosed runs after the statics are updated, so code reached from it finds no
                // stored interstitial.
                if(callback != null) callback.onAdClosed();
                break;
        }
    }

    public void onAdImpression() {
        switch(kind) {
            case 0:
                super.onAdImpression();
                if(((AppOpenAdManager)owner).currentActivity != null) ((AppOpenAdManager)owner).getClass();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }
}
