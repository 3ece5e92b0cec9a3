/*
 * Handles the result of an app-open ad load for the splash screen. A failure cancels any pending
 * loading timer and goes straight to the next screen. A success only stores the ad on the activity
 * and raises the shared loading flag.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.CountDownTimer;

import ads.interstitial.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError errors) {
        super.onAdFailedToLoad(errors);
        CountDownTimer timer = activity.loadingTimer;
        if (timer != null) {
            timer.cancel();
        }
        activity.openNextScreen();
        AdManager.adLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        activity.appOpenAd = ad;
        AdManager.adLoading = true;
    }
}
