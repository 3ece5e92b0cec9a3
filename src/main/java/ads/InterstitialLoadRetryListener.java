/*
 * Performs the same relay for a NativeRetryListener owner. It stores a reloaded interstitial in
 * the owner's holder, empties the holder on a type-0 load failure, and reports show errors to the
 * owner's AdCallback wrapped in AdFailure. Type 0 comes from the owner's onStop path and type 1
 * from its onShowFailed path.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadRetryListener extends appupdate.ViewUtils {

    public final int adType;
    public final NativeRetryListener owner;

    public InterstitialLoadRetryListener(NativeRetryListener owner, int adType) {
        this.adType = adType;
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(LoadAdError loadAdError) {
        // The owner is read once. Both branches call onAdLoadFailed() without the error, and type
        // 0 also empties the holder first.
        int i = this.adType;
        NativeRetryListener nativeRetryListener = this.owner;
        switch (i) {
            case 0:
                nativeRetryListener.holder.setAd(null);
                nativeRetryListener.listener.onAdLoadFailed();
                break;
            default:
                nativeRetryListener.listener.onAdLoadFailed();
                break;
        }
    }

    @Override
    public final void onShowFailed(AdError adError) {
        int i = this.adType;
        NativeRetryListener nativeRetryListener = this.owner;
        switch (i) {
            case 0:
                nativeRetryListener.listener.onAdShowFailed(new errors.AdFailure(adError));
                break;
            default:
                nativeRetryListener.listener.onAdShowFailed(new errors.AdFailure(adError));
                break;
        }
    }

    @Override
    public final void onAdReady(InterstitialAd interstitialAd) {
        int i = this.adType;
        NativeRetryListener nativeRetryListener = this.owner;
        switch (i) {
            case 0:
                nativeRetryListener.holder.setAd(interstitialAd);
                // Only type 0 also dereferences the owner's helper, so a null NativeAdManager
                // throws NullPointerException on that path alone.
                nativeRetryListener.listener.getClass();
                nativeRetryListener.helper.getClass();
                break;
            default:
                nativeRetryListener.holder.setAd(interstitialAd);
                AdCallback adListener = nativeRetryListener.listener;
                adListener.getClass();
                break;
        }
    }
}
