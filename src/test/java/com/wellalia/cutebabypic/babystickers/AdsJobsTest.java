/*
 * Robolectric tests of the ads along the app's start: each test launches the splash against the
 * local server, follows it into the home screen and checks ad dialogs, the native ad slot and
 * which screen a click opens. Values put into RemoteConfigClient.serverValues choose the ad
 * behaviour per test. Dialogs are compared by identity through ShadowDialog.getLatestDialog, which
 * keeps the last dialog even after it closes, so an unchanged latest dialog means no new ad was
 * made.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.idle;
import static com.wellalia.cutebabypic.babystickers.AppStart.languageChosen;
import static com.wellalia.cutebabypic.babystickers.AppStart.online;
import static com.wellalia.cutebabypic.babystickers.AppStart.startProcessLifecycle;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.SettingsActivity;
import com.wellalia.cutebabypic.babystickers.activities.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import admodel.InterstitialHolder;
import ads.interstitial.AdManager;
import app.ads.AppOpenAdManager;
import remoteconfig.RemoteConfigClient;

/** Ads from the app's start: splash, home-screen interstitial and its counters, native slot, app-open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsJobsTest {
    private Application app;

    /**
     * Static ad state in AdManager, SplashActivity and AppOpenAdManager is reset so each test
     * starts with no ad loaded, requested or showing, whatever an earlier test in the same process
     * left behind.
     */
    @Before
    public void onlineReturningUser() throws Exception {
        startServer();
        app = RuntimeEnvironment.getApplication();
        online();
        shadowOf(app).grantPermissions(MainActivity.getPermissions());
        languageChosen();
        // Cleared so one test's remote config values never reach the next.
        RemoteConfigClient.serverValues.clear();
        SplashActivity.interstitialAd = null;
        AdManager.adShown = false;
        AdManager.adRequested = false;
        AdManager.adLoading = false;
        AdManager.adConfig = new InterstitialHolder();
        AppOpenAdManager.getInstance().appOpenAd = null;
        AppOpenAdManager.isShowing = false;
        AppOpenAdManager.getInstance().skipNext = false;
        AppOpenAdManager.getInstance().paused = false;
        AppOpenAdManager.getInstance().enabled = true;
        // Called before any screen starts, so the splash and home coming to the front drive the
        // process lifecycle that the ad code checks;
        // menuActionGoesOnWithoutTheInterstitialWhileTheAppIsNotInFront calls it again to leave
        // the front.
        startProcessLifecycle(app);
    }

    /** Launches the launcher (splash) and returns the home screen it opens, set up over the stopped splash. */
    private ActivityController<MainActivity> startToHome() {
        // The launcher intent makes the splash start as it would from the device's home screen;
        // setup runs it through create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        settle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later call sees
        // only later starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Splash pauses, home comes up, then splash stops: the order of a real screen change,
        // which keeps one screen started at every moment.
        splash.pause();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop();
        settle();
        return home;
    }

    /** Lets the background start-up threads and the main looper finish (5 s of looper time). */
    private static void settle() {
        // Each of the 50 rounds advances the main looper by 100 ms and sleeps 10 ms of real time
        // so executor threads such as the start-up task can post back: 50 × 100 ms is 5 s of
        // looper time for about 0.5 s of waiting.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the home screen's portrait card (my creations) and returns the screen it opens, or null. */
    private Intent clickCreations(MainActivity main) {
        idle(2);
        click(main.findViewById(R.id.portraitCard), Duration.ZERO);
        // Runs the work the click posted, including any interstitial, which has closed by the time
        // idle returns; null comes back when the click started no screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void adsOnTheSplashShowsItsInterstitialAndHomeShowsTheNativeAd() {
        RemoteConfigClient.serverValues.put("Ads_status", "true");
        MainActivity main = startToHome().get();
        // By the time home is up the splash's ad dialog has been shown and closed; the native slot
        // then holds a single ad view, with the shimmer placeholder and the fallback card both
        // hidden.
        Dialog splashAd = ShadowDialog.getLatestDialog();
        assertFalse(splashAd.isShowing());
        ViewGroup nativeAd = main.findViewById(R.id.native_ad);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.shimmerFrame).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adCard).getVisibility());
    }

    @Test
    public void splashAppOpenAdShowsInsteadOfItsInterstitial() {
        RemoteConfigClient.serverValues.put("Ad_Splash_Appopen", "true");
        startToHome();
        Dialog splashAd = ShadowDialog.getLatestDialog();
        assertNotNull(splashAd);
        assertFalse(splashAd.isShowing());
        // Null because the app-open path kept no interstitial; setup cleared the field before the
        // test.
        assertNull(SplashActivity.interstitialAd);
    }

    @Test
    public void adsOffTheSplashGoesOnWithoutAdAndHomeShowsTheFallbackCard() {
        RemoteConfigClient.serverValues.put("Ads_status", "false");
        MainActivity main = startToHome().get();
        // With ads off no dialog is ever created, the native layout is hidden and the fallback
        // card takes its place.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.nativeLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adCard).getVisibility());
    }

    @Test
    public void menuActionShowsTheInterstitialAndGoesOnOnceItIsDismissed() {
        // Zero lets the very first click show the interstitial.
        RemoteConfigClient.serverValues.put("Ads_first_click_inter", "0");
        MainActivity main = startToHome().get();
        Dialog splashAd = ShadowDialog.getLatestDialog();
        idle(2);
        click(main.findViewById(R.id.portraitCard), Duration.ZERO);
        // Runs main-looper tasks one at a time, at most 20, until a dialog other than the splash
        // ad appears, so the interstitial is caught while still open instead of after idle has let
        // it close.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == splashAd; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No screen starts while the ad is open; only its dismissal during the next idle lets
        // CreationActivity start.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(CreationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first show starts the day whose end resets the per-unit show counters.
        assertTrue(app.getSharedPreferences("setting_admod.pref", 0).contains("KEY_FIRST_TIME"));
    }

    @Test
    public void menuActionGoesOnWithoutTheInterstitialWhileTheAppIsNotInFront() throws Exception {
        RemoteConfigClient.serverValues.put("Ads_first_click_inter", "0");
        MainActivity main = startToHome().get();
        Dialog splashAd = ShadowDialog.getLatestDialog();
        // The process lifecycle goes back to created, as between two screens of the app.
        startProcessLifecycle(app);
        assertEquals(CreationActivity.class.getName(), clickCreations(main).getComponent().getClassName());
        // The latest dialog is still the splash ad, so the click made no interstitial.
        assertSame(splashAd, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedInterstitialLoadGoesOn() {
        // An empty value makes the load fail; the click still opens CreationActivity, no dialog
        // exists at all, and the manager is left neither loaded nor marked as requested.
        RemoteConfigClient.serverValues.put("Interstitial_All", "");
        MainActivity main = startToHome().get();
        Intent next = clickCreations(main);
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AdManager.adConfig.isLoaded());
        assertFalse(AdManager.adRequested);
    }

    /** Ads_click 3 and Ads_first_click_inter 1: no ad on the first click, an ad on the second, none after. */
    @Test
    public void clickCountersGateTheInterstitial() {
        MainActivity main = startToHome().get();
        Dialog splashAd = ShadowDialog.getLatestDialog();
        // First click: CreationActivity opens and the splash ad is still the latest dialog, so no
        // interstitial was made.
        assertEquals(CreationActivity.class.getName(), clickCreations(main).getComponent().getClassName());
        assertSame(splashAd, ShadowDialog.getLatestDialog());
        assertEquals(CreationActivity.class.getName(), clickCreations(main).getComponent().getClassName());
        Dialog homeAd = ShadowDialog.getLatestDialog();
        assertNotSame(splashAd, homeAd);
        // Third click opens the screen again without a new dialog: the latest is still the second
        // click's interstitial.
        assertEquals(CreationActivity.class.getName(), clickCreations(main).getComponent().getClassName());
        assertSame(homeAd, ShadowDialog.getLatestDialog());
    }

    @Test
    public void appOpenAdShowsOnReturnToHomeButNotToSettings() {
        RemoteConfigClient.serverValues.put("Ads_status", "true");
        ActivityController<MainActivity> home = startToHome();
        Dialog before = ShadowDialog.getLatestDialog();
        // Stopping and restarting home is a return to the app; the app-open ad shows as a dialog
        // newer than anything start-up left.
        home.pause().stop();
        settle();
        home.restart().resume();
        settle();
        Dialog appOpenAd = ShadowDialog.getLatestDialog();
        assertNotSame(before, appOpenAd);
        // back_btn starts SettingsActivity; home is stopped before the settings screen is built
        // from the started intent.
        click(home.get().findViewById(R.id.back_btn));
        home.pause().stop();
        ActivityController<?> settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        settings.pause().stop();
        settle();
        settings.restart().resume();
        settle();
        // Leaving and returning to settings made no new dialog: the latest is still the app-open
        // ad from the return to home.
        assertSame(appOpenAd, ShadowDialog.getLatestDialog());
    }
}
