/*
 * Receives the result of one AppOpenAdManager.loadAd request and stores the ad in the owner's
 * primary or secondary slot, chosen by the flag given at construction. It stamps the matching load
 * time that isAdAvailable measures freshness from, and attaches a paid-event listener tagged 0 or
 * 1.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final boolean secondary;
    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager manager, boolean secondary) {
        this.owner = manager;
        this.secondary = secondary;
    }

    /**
     * A failure stores nothing, so the slot stays empty and the next loadAd call requests again.
     */
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
    }

    public void onAdLoaded(AppOpenAd ad) {
        if(!secondary) {
            this.owner.appOpenAd = ad;
            this.owner.appOpenAd.setOnPaidEventListener(new AppOpenPaidEventListener(this, ad, 0));
            this.owner.loadTime = new Date().getTime();
        } else {
            this.owner.preloadedAd = ad;
            this.owner.preloadedAd.setOnPaidEventListener(new AppOpenPaidEventListener(this, ad, 1));
            this.owner.secondLoadTime = new Date().getTime();
        }
    }
}
