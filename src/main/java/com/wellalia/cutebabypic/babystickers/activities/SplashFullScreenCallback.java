/*
 * Reacts to the splash ad closing or failing to show, and every path ends by opening the next
 * screen. Mode 0 marks the ad as shown when it is dismissed and leaves the shared flag untouched
 * on failure. Other modes also call the base implementation, then set AdManager.adShown to true on
 * dismissal or false on failure.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import ads.interstitial.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashFullScreenCallback extends FullScreenContentCallback {

    public final int mode;
    public final SplashActivity activity;

    public SplashFullScreenCallback(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashActivity act = activity;
        switch (mode) {
            case 0: {
                AdManager.adShown = true;
                act.openNextScreen();
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                AdManager.adShown = true;
                act.openNextScreen();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError errors) {
        SplashActivity act = activity;
        switch (mode) {
            case 0: {
                act.openNextScreen();
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(errors);
                AdManager.adShown = false;
                act.openNextScreen();
                break;
            }
        }
    }
}
