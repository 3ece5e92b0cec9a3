/*
 * Drives a banner's shimmer placeholder and container from AdView load events and reports them to
 * a caller callback. On load, callback.onShown runs, the placeholder is hidden, the container is
 * shown and a paid-event listener is attached. On failure the error goes to callback.onLoadFailed
 * and both views are hidden. Clicks call callback.onStart and log a click with the manager's
 * context; impressions call callback.onDismissed.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdEventLogger;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final FrameLayout container;
    public final AdManager manager;
    public final String adUnitId;
    public final FrameLayout shimmerLayout;
    public final ads.TypedAdListener callback;

    public BannerAdListener(AdManager manager, ads.TypedAdListener callback, FrameLayout banner_container, ShimmerFrameLayout shimmerLayout, AdView adView, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.container = banner_container;
        this.shimmerLayout = shimmerLayout;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    public void onAdClicked() {
        super.onAdClicked();

        if (callback != null) {
            callback.onStart();
        }
        AdEventLogger.logAdClick(manager.context, adUnitId);
    }

    /**
     * callback must be non-null here and in onAdLoaded; only the click and impression paths check
     * it.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onLoadFailed(loadAdError);
        container.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);

    }

    public void onAdImpression() {
        super.onAdImpression();
        if (callback != null) {
            callback.onDismissed();
        }
    }

    public void onAdLoaded() {
        callback.onShown();
        adView.getResponseInfo().getMediationAdapterClassName();


        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        if (adView != null) {
            adView.setOnPaidEventListener(new ActionRunner(1, this, adView));
        }
    }
}
