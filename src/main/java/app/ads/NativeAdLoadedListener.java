/*
 * Hands each loaded native ad to the ViewUtils callback, then attaches a kind 0 PaidEventListener
 * that logs with this context and ad unit id.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import appupdate.ViewUtils;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager owner;
    public final ViewUtils callback;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadedListener(AdManager adManager, ViewUtils viewUtils, Context context, String str) {
        this.owner = adManager;
        this.callback = viewUtils;
        this.context = context;
        this.adUnitId = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The callback is not null-checked, so a null callback throws before the paid listener is
        // attached.
        this.callback.onNativeReady(nativeAd);
        nativeAd.setOnPaidEventListener(new PaidEventListener(this, context, adUnitId, nativeAd, 0));
    }
}
