/*
 * Bridges native ad callbacks to an AdCallback. Once a native ad is ready, it hands the ad to
 * NativeAdManager for display in the given activity and containers. Load and show failures go
 * straight to the listener, while the start, dismiss and ready callbacks only dereference it.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener extends appupdate.ViewUtils {

    /**
     * Holds the NativeAdManager instance. It is only dereferenced before the static showNativeAd
     * call, so a null value throws there.
     */
    public final NativeAdManager onAdClicked;
    public final AdCallback listener;
    /**
     * Passed unchanged as the first argument of NativeAdWrapper when the ad is shown.
     */
    public final int adType;
    public final Activity activity;
    public final FrameLayout container;
    public final FrameLayout shimmerContainer;

    public NativeAdListener(NativeAdManager onAdClicked, AdCallback listener, int adType, Activity activity, FrameLayout container, FrameLayout shimmerContainer) {
        this.onAdClicked = onAdClicked;
        this.listener = listener;
        this.adType = adType;
        this.activity = activity;
        this.container = container;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    public final void onStart() {
        this.listener.getClass();
    }

    @Override
    public final void onLoadFailed(LoadAdError error) {
        listener.onAdLoadFailed();
    }

    @Override
    public final void onShowFailed(AdError error) {
        // Only a show failure passes its error on, wrapped in AdFailure. A load failure reaches
        // the listener through onAdLoadFailed() with no error.
        errors.AdFailure failure = new errors.AdFailure(error);
        listener.onAdShowFailed(failure);
    }

    @Override
    public final void onDismissed() {
        this.listener.getClass();
    }

    @Override
    public final void onNativeReady(NativeAd nativeAd) {
        this.listener.getClass();
        // The wrapper pairs adType with the ad, and the shimmer container travels with the ad
        // container into showNativeAd.
        admodel.NativeAdWrapper wrapper = new admodel.NativeAdWrapper(adType, nativeAd);
        onAdClicked.getClass();
        NativeAdManager.showNativeAd(activity, wrapper, container, shimmerContainer);
    }
}
