/*
 * Shows a native ad through NativeAdManager once it is ready, using a fixed layout resource and
 * the ad and shimmer containers given at construction. A load failure changes nothing on screen;
 * the error is only passed to Objects.toString.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public final class ShimmerNativeAdListener extends appupdate.ViewUtils {

    public final NativeAdManager helper;
    public final Activity activity;
    public final int layoutId;
    public final FrameLayout adContainer;
    public final FrameLayout shimmerContainer;

    /**
     * The shimmer container is taken as a ShimmerFrameLayout but stored as a FrameLayout, the type
     * that showNativeAd receives.
     */
    public ShimmerNativeAdListener(NativeAdManager helper, Activity activity, FrameLayout adContainer, ShimmerFrameLayout shimmerContainer) {
        this.helper = helper;
        this.activity = activity;
        // layout resource used for the native ad view
        this.layoutId = 2131492921;
        this.adContainer = adContainer;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    public final void onLoadFailed(LoadAdError error) {
        Objects.toString(error);
    }

    @Override
    public final void onNativeReady(NativeAd nativeAd) {
        // The fixed layoutId fills the wrapper's first argument, the slot where NativeAdListener
        // passes its adType.
        admodel.NativeAdWrapper wrapper = new admodel.NativeAdWrapper(this.layoutId, nativeAd);
        this.helper.getClass();
        NativeAdManager.showNativeAd(this.activity, wrapper, this.adContainer, this.shimmerContainer);
    }
}
