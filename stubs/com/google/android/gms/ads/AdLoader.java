// Stand-in for com.google.android.gms.ads.AdLoader of the Google Mobile Ads SDK (play-services-ads),
// which is not served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads a native ad: a non-empty ad unit id gives a plain NativeAd to the native listener, then an
 * impression and a paid event; an empty one reports a load failure to the ad listener.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (!StubAds.fills(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StubAds.emptyUnitError());
                }
                return;
            }
            NativeAd nativeAd = new NativeAd();
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(nativeAd);
            }
            if (adListener != null) {
                adListener.onAdImpression();
            }
            nativeAd.reportPaidEvent();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** The options are accepted and not used. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
