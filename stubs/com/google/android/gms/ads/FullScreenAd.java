// Part of the stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: what
// InterstitialAd and AppOpenAd share. It is no class of the real SDK.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A loaded full-screen ad. show() opens a plain full-screen dialog that closes on its own, and
 * reports showed, impression, paid and dismissed in that order. An ad shows once: a second show,
 * or a show over a finishing activity, reports a show failure instead.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Shows on the next main-loop turn, so a callback set right after show() still hears of it. */
    public void show(Activity activity) {
        StubAds.post(() -> open(activity));
    }

    private void open(Activity activity) {
        if (shown || activity.isFinishing()) {
            if (callback != null) {
                // Error code 1 is the SDK's ERROR_CODE_AD_REUSED, 4 its ERROR_CODE_APP_NOT_FOREGROUND.
                callback.onAdFailedToShowFullScreenContent(shown
                        ? new AdError(1, "The ad has already been shown.", StubAds.DOMAIN)
                        : new AdError(4, "The app is not in the foreground.", StubAds.DOMAIN));
            }
            return;
        }
        shown = true;
        TextView content = new TextView(activity);
        content.setText("Ad");
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.BLACK);
        Dialog screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        screen.setContentView(content);
        screen.setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        screen.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(StubAds.paidValue());
        }
        StubAds.post(screen::dismiss);
    }
}
