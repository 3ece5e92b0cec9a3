/*
 * Handles the splash interstitial load. Success only stores the ad in the static
 * SplashActivity.interstitialAd for later display. Failure clears that field and the shown flag,
 * cancels any loading timer and moves on to the next screen at once.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.CountDownTimer;

import ads.interstitial.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashInterstitialCallback extends InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError errors) {
        SplashActivity.interstitialAd = null;
        AdManager.adShown = false;
        CountDownTimer timer = activity.loadingTimer;
        if (timer != null) {
            timer.cancel();
        }
        activity.openNextScreen();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        SplashActivity.interstitialAd = ad;
    }
}
