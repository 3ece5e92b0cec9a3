// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK
// (play-services-ads), which is not served.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StubAds;

/** A plain native ad with fixed texts. */
public class NativeAd {
    private OnPaidEventListener paidListener;

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "An ad shown by the offline ad stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Called by the stand-in's AdLoader once the ad has been handed out. */
    public void reportPaidEvent() {
        if (paidListener != null) {
            AdValue value = StubAds.paidValue();
            paidListener.onPaidEvent(value);
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
