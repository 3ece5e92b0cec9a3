/*
 * Forwards the events of one native ad load to a caller callback. A click calls callback.onStart
 * and logs a click for the ad unit. A load failure passes the error to callback.onLoadFailed, and
 * an impression calls callback.onDismissed. AdManager.loadNativeAd attaches one of these to each
 * request.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdEventLogger;

public final class AdLoaderListener extends AdListener {
    public final Context context;
    public final AdManager manager;
    public final String adUnitId;
    public final appupdate.ViewUtils callback;

    public AdLoaderListener(AdManager manager, appupdate.ViewUtils callback, Context context, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onAdClicked() {
        super.onAdClicked();

        if (callback != null) {
            callback.onStart();
        }
        AdEventLogger.logAdClick(context, adUnitId);
    }

    /**
     * Unlike the click and impression paths, failure calls callback without checking it, so
     * callback must be non-null here.
     */
    public void onAdFailedToLoad(LoadAdError adError) {
        adError.getMessage();
        callback.onLoadFailed(adError);
    }

    public void onAdImpression() {
        super.onAdImpression();
        this.manager.getClass();
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
