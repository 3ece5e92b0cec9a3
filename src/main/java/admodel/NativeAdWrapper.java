package admodel;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad with the layout resource it is shown in.
 */
public final class NativeAdWrapper {
    public final int layoutId;
    public final NativeAd nativeAd;

    public NativeAdWrapper(int layoutId, NativeAd nativeAd) {
        this.layoutId = layoutId;
        this.nativeAd = nativeAd;
    }
}
