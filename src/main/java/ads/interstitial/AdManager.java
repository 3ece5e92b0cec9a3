/*
 * Decides, per call, whether to show a loaded interstitial or to start a load, and keeps its state
 * in public static fields shared by every caller. A call with a loaded holder hands the ad to
 * app.ads.AdManager with a retry listener that wraps an AdResultHandler. With no connection, or no
 * loaded holder, it calls the task's onComplete directly so the caller goes on without an ad.
 * AdResultHandler.onContinue sets adShown, which moves later calls from the first-show branch to
 * the repeat branch. Loads go through NativeAdManager.loadInterstitial, and the holder it returns
 * replaces adConfig.
 */
package ads.interstitial;

import ads.InterstitialRetryListener;
import ads.NativeAdManager;
import ads.NativeRetryListener;
import admodel.InterstitialHolder;


import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public abstract class AdManager {
    public static String adUnitId = "";
    public static String adUnitIdRewarded = "";
    public static String adUnitIdBanner = "";
    public static String adUnitIdNative = "";
    public static String adUnitIdAppOpen = "";
    public static String adUnitIdTest = "";
    public static String adUnitIdOther = "";
    /**
     * Written by AdLoadListener: the loaded ad on success, null on failure.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set to true by AdResultHandler.onContinue; once true, showInterstitial takes its repeat
     * branch, where an empty str ends the call early.
     */
    public static boolean adShown = false;
    /**
     * Guards against duplicate loads: while true, showInterstitial starts no new load even when
     * adConfig is still unloaded.
     */
    public static boolean adRequested = false;
    public static boolean adLoaded = false;
    public static boolean adLoading = false;
    public static boolean adClicked = false;
    public static NativeAd nativeAd = null;
    public static InterstitialHolder adConfig = new InterstitialHolder();
    public static boolean adEnabled = false;
    /**
     * Incremented at the start of every repeat-branch call and on first-show calls that find no
     * loaded holder; set to showInterval + 1 (4 with the default interval of 3) when the
     * first-show branch hands off an ad.
     */
    public static int showCount = 3;
    public static int showLimit = 1;
    public static int showInterval = 3;
    public static boolean adDisabled = false;

    static {
        new ArrayList<>();
    }

    /**
     * str is the argument passed to NativeAdManager.loadInterstitial; in the repeat branch an
     * empty str completes the call without showing or loading.
     */
    public static void showInterstitial(Activity activity, String str, final ImageRequestTask imageRequestTask) {
        if (hasInternet(activity)) {
            if (!adShown) {
                if (adConfig.isLoaded()) {
                    NativeAdManager.getInstance();
                    InterstitialHolder holder = adConfig;
                    // Mode 0 marks the first-show path; its onContinue sets adShown so the next
                    // call uses the repeat branch.
                    AdResultHandler adResultHandler = new AdResultHandler(imageRequestTask, 0);
                    if (holder != null && holder.isLoaded()) {
                        InterstitialRetryListener retryListener = new InterstitialRetryListener(adResultHandler, activity, holder);
                        app.ads.AdManager displayManager = app.ads.AdManager.getInstance();
                        InterstitialAd ad = holder.ad;
                        showCount = showInterval + 1;
                        displayManager.showInterstitial(activity, ad, retryListener);
                    } else {
                        adResultHandler.onContinue();
                    }
                } else {
                    showCount++;
                    // Keeps a single outstanding request: a load starts only when no request is
                    // flagged and the holder is not loaded, and the returned holder replaces
                    // adConfig so a later call can check isLoaded on it.
                    if (!(adRequested || adConfig.isLoaded())) {
                        adRequested = true;
                        NativeAdManager.getInstance();
                        adConfig = NativeAdManager.loadInterstitial(activity, str);
                    }
                    // The task completes without waiting for the load; the ad can only be used by
                    // a later call.
                    imageRequestTask.onComplete();
                }
            } else {
                showCount++;
                // An empty str ends a repeat call before any show or load, after showCount has
                // already been raised.
                if (str.isEmpty()) {
                    imageRequestTask.onComplete();
                    return;
                }
                if (adConfig.isLoaded()) {
                    NativeAdManager adManager = NativeAdManager.getInstance();
                    InterstitialHolder holder = adConfig;
                    // Mode 1 with a NativeRetryListener, which also receives the NativeAdManager
                    // instance, in place of the first-show InterstitialRetryListener.
                    AdResultHandler adResultHandler = new AdResultHandler(imageRequestTask, 1);
                    if (!holder.isLoaded()) {
                        return;
                    }
                    NativeRetryListener retryListener = new NativeRetryListener(adManager, adResultHandler, activity, holder);
                    app.ads.AdManager.getInstance().showInterstitial(activity, holder.ad, retryListener);
                    return;
                }
                if (!(adRequested || adConfig.isLoaded())) {
                    adRequested = true;
                    NativeAdManager.getInstance();
                    adConfig = NativeAdManager.loadInterstitial(activity, str);
                }
                imageRequestTask.onComplete();
            }
        } else {
            // No connection: the caller continues at once instead of waiting on an ad that cannot
            // load.
            imageRequestTask.onComplete();
        }
    }

    /**
     * True only when a ConnectivityManager, an active network and its capabilities all exist and
     * the capabilities report capability 16; any missing piece gives false.
     */
    public static boolean hasInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasCapability(16);
                }
            }
        }
        return false;
    }

    /**
     * Uses NetworkInfo instead of capabilities: true when the active network is connected or
     * connecting, with no capability check.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
