/*
 * Logs paid events for native ads with the stored context, ad unit id and the ad's mediation
 * adapter class name. The kind chooses the listener's cast: 0 for NativeAdLoadedListener, 1 for
 * NativeAdLoadedHandler, any other value for NativeAdLoadedTracker. The three branches log the
 * same fields.
 */
package app.ads;

import android.content.Context;

import analytics.AdEventLogger;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class PaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Context context;
    public final String adUnitId;
    /**
     * Must match kind, otherwise the cast in onPaidEvent throws ClassCastException.
     */
    public final NativeAd.OnNativeAdLoadedListener listener;
    public final NativeAd nativeAd;

    public PaidEventListener(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener, Context context, String str, NativeAd nativeAd, int i) {
        this.kind = i;
        this.listener = onNativeAdLoadedListener;
        this.context = context;
        this.adUnitId = str;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0:
                NativeAdLoadedListener nativeAdLoadedListener = (NativeAdLoadedListener) this.listener;
                // Dereferences the listener, so a null listener throws before logging.
                nativeAdLoadedListener.getClass();
                adValue.getValueMicros();
                // The adapter name comes from the native ad's own response info, not from the
                // listener.
                String mediationAdapterClassName = this.nativeAd.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logPaidEvent(this.context, adValue, this.adUnitId, mediationAdapterClassName);
                return;
            case 1:
                NativeAdLoadedHandler nativeAdLoadedHandler = (NativeAdLoadedHandler) this.listener;
                nativeAdLoadedHandler.getClass();
                adValue.getValueMicros();
                String mediationAdapterClassName2 = this.nativeAd.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logPaidEvent(this.context, adValue, this.adUnitId, mediationAdapterClassName2);
                return;
            default:
                NativeAdLoadedTracker nativeAdLoadedTracker = (NativeAdLoadedTracker) this.listener;
                nativeAdLoadedTracker.getClass();
                adValue.getValueMicros();
                String mediationAdapterClassName3 = this.nativeAd.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logPaidEvent(this.context, adValue, this.adUnitId, mediationAdapterClassName3);
                return;
        }
    }
}
