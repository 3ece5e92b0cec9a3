/*
 * Routes ad callbacks to one of two targets according to adType. With 0, the target is an
 * AdCallback that is told of load failures. With 1, it is an InterstitialHolder that receives a
 * ready interstitial. Callbacks that do not apply to the current type do nothing, and onShowFailed
 * does nothing for either type.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * One class serves two kinds of target, chosen by adType. Type 0 casts target to AdCallback and type 1
 * casts it to InterstitialHolder, so a mismatched pair throws ClassCastException.
 */
public final class TypedAdListener extends appupdate.ViewUtils {

    public final int adType;
    public final Object target;

    public TypedAdListener(Object target, int adType) {
        this.adType = adType;
        this.target = target;
    }

    private final void reportError(AdError error) {
    }

    @Override
    public void onStart() {
        switch (this.adType) {
            case 0:
                ((AdCallback) this.target).getClass();
                break;
        }
    }

    @Override
    public final void onLoadFailed(LoadAdError error) {
        // Type 0 tells the listener before touching the error, and Objects.toString accepts null.
        // Any other type calls getMessage, so a null error throws only on that path.
        switch (this.adType) {
            case 0:
                AdCallback listener = (AdCallback) this.target;
                listener.onAdLoadFailed();
                Objects.toString(error);
                break;
            default:
                error.getMessage();
                break;
        }
    }

    @Override
    public void onShowFailed(AdError error) {
    }

    @Override
    public void onDismissed() {
        switch (this.adType) {
            case 0:
                ((AdCallback) this.target).getClass();
                break;
        }
    }

    @Override
    public void onShown() {
        switch (this.adType) {
            case 0:
                ((AdCallback) this.target).getClass();
                break;
        }
    }

    @Override
    public void onAdReady(InterstitialAd ad) {
        switch (this.adType) {
            // Only type 1 stores the ad. Type 0 and any other value ignore it, so an AdCallback
            // target never receives the interstitial.
            case 1:
                NativeAd nativeAd = ads.interstitial.AdManager.nativeAd;
                ((admodel.InterstitialHolder) this.target).setAd(ad);
                break;
            default:
                break;
        }
    }
}
