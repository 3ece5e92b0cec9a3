/*
 * Drives timed UI state on several screens from one CountDownTimer subclass, with the mode
 * choosing the screen and the behaviour. Modes 0 and 1 and the default set a flag on every tick
 * and reset it when the timer ends, so the flag is true only while the timer runs; the square
 * screen also locks its bottom bar during that time. Mode 2 serves the splash screen. On each tick
 * it checks whether an app-open or interstitial ad is ready, cancels the splash's loading timer,
 * and either shows the ad or opens the next screen. When the time runs out it opens the next
 * screen.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.CountDownTimer;

import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import ads.interstitial.AdManager;

public final class AdCountdownTimer extends CountDownTimer
{
    public final LanguageActivity owner;

    /**
     * Picks the branch in onTick and onFinish: 0 auto-cut, 1 portrait, 2 splash, anything else
     * square. The owner is cast to match, so a mismatched pair throws ClassCastException.
     */
    public final int mode;

    /**
     * The mode must match the owner's actual class. This timer lasts 4000 ms and ticks every 100
     * ms.
     */
    public AdCountdownTimer(LanguageActivity owner, int mode) {
        super(4000, 100);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * The splash timer always uses mode 2 and runs 4500 ms, giving about 45 ticks in which an ad
     * can become ready.
     */
    public AdCountdownTimer(SplashActivity owner) {
        super(4500, 100);
        mode = 2;
        this.owner = owner;
    }

    /**
     * The auto-cut timer always uses mode 0 and runs 5000 ms.
     */
    public AdCountdownTimer(AutoCutActivity owner) {
        super(5000, 100);
        mode = 0;
        this.owner = owner;
    }

    @Override
    public final void onFinish()
    {
        switch(mode) {
            case 0:
                ((AutoCutActivity)owner).isFirstRun = false;
                break;
            case 1:
                ((PortraitActivity)owner).firstLaunch = false;
                break;
            case 2:
                ((SplashActivity)owner).openNextScreen();
                break;
            default:
                ((SquareActivity)owner).bottomBar.setClickable(true);
                ((SquareActivity)owner).initialized = false;
                break;
        }
    }

    @Override
    public final void onTick(long arg0) {
        switch (mode) {
            case 0:
                ((AutoCutActivity)owner).isFirstRun = true;
                break;
            case 1:
                ((PortraitActivity)owner).firstLaunch = true;
                break;
            case 2:
                // Both ad checks run on every 100 ms tick, and the app-open check runs first. If
                // an interstitial is also set, it is handled in the same tick.
                if (AdManager.adLoading) {
                    CountDownTimer adCountDownTimer = ((SplashActivity)owner).loadingTimer;
                    if (adCountDownTimer != null) {
                        adCountDownTimer.cancel();
                    }
                    if (((SplashActivity)owner).appOpenAd != null) {
                        ((SplashActivity)owner).appOpenAd.setFullScreenContentCallback(new SplashFullScreenCallback(((SplashActivity)owner), 0));
                        // The ad is shown only while the process is at least STARTED. In the
                        // background the splash moves on to the next screen instead.
                        if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                            ((SplashActivity)owner).appOpenAd.show(((SplashActivity)owner));
                        } else {
                            ((SplashActivity)owner).openNextScreen();
                        }
                    } else {
                        ((SplashActivity)owner).openNextScreen();
                    }
                }
                if (SplashActivity.interstitialAd != null) {
                    CountDownTimer loadingTimer = ((SplashActivity)owner).loadingTimer;
                    if (loadingTimer != null) {
                        loadingTimer.cancel();
                    }
                    if (SplashActivity.interstitialAd != null) {
                        if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                            SplashActivity.interstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(((SplashActivity)owner), 1));
                            SplashActivity.interstitialAd.show(((SplashActivity)owner));
                        } else {
                            ((SplashActivity)owner).openNextScreen();
                        }
                    } else {
                        ((SplashActivity)owner).openNextScreen();
                    }
                }
                break;
            default:
                ((SquareActivity)owner).bottomBar.setClickable(false);
                ((SquareActivity)owner).initialized = true;
                break;
        }
    }
}
