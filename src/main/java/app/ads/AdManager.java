/*
 * Loads interstitial and native ads and decides whether a loaded interstitial is shown. Loading
 * hands results to listener objects: InterstitialLoadCallback for interstitials, and
 * NativeAdLoadedListener plus AdLoaderListener for native ads. showInterstitial keeps a daily
 * window in the setting_admod.pref preferences and reads a per-ad-unit count from the same file.
 * It shows only when that count, the interval counters in ads.interstitial.AdManager and both the
 * process and activity lifecycles allow it. Every path that does not show calls
 * callback.onComplete.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdManager {
    public Context context;
    /**
     * When true, showInterstitial calls callback.onComplete just before showing, so the caller
     * carries on without waiting for the ad to close.
     */
    public boolean showWhenReady;
    public boolean enabled;

    public static AdManager instance;

    /**
     * Creates the shared instance on the first call, with enabled and showWhenReady false; later
     * calls return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            instance.enabled = false;
            instance.showWhenReady = false;
        }
        return instance;
    }

    /**
     * Static, so it needs no instance. The loaded ad or the error goes to
     * InterstitialLoadCallback, together with callback and ctx.
     */
    public static void loadInterstitial(Context ctx, String adUnitId, final appupdate.ViewUtils callback) {
        InterstitialAd.load(ctx, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(callback, ctx));
    }


    /**
     * Video in the native ad starts muted. The loaded ad goes to NativeAdLoadedListener, and
     * click, failure and impression events go to AdLoaderListener; both listeners share this
     * manager, callback, context and adUnitId.
     */
    public final void loadNativeAd(Context context, String adUnitId, final appupdate.ViewUtils callback) {

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdLoadedListener(this, callback, context, adUnitId)).withAdListener(new AdLoaderListener(this, callback, context, adUnitId)).withNativeAdOptions(adOptions).build().loadAd(new AdRequest.Builder().build());
    }

    public final void showInterstitial(Context context, InterstitialAd interstitialAd, appupdate.ViewUtils callback) {
        // On the first show (IS_FIRST_OPEN not yet cleared), the daily window start in
        // setting_admod.pref is stamped to now.
        if (context.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", true)) {
            context.getSharedPreferences("setting_admod.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
            context.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", false).apply();
        } else {
            // When no stamp exists this falls back to now, which makes the elapsed time zero and
            // skips the reset.
            long time = context.getSharedPreferences("setting_admod.pref", 0).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
            // reset the per-unit show counters once a day has passed
            if (System.currentTimeMillis() - time >= 86400000L) {
                // Example: stamped at T and shown at T plus 25 hours, the elapsed time is
                // 90,000,000 ms, which is at least 86,400,000. So every key in the file, including
                // all per-unit counts, is cleared. The stamp is written again afterwards because
                // the clear removes it too.
                context.getSharedPreferences("setting_admod.pref", 0).edit().clear().apply();
                context.getSharedPreferences("setting_admod.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
            }
        }
        // A missing ad counts as done: the caller continues through onComplete and gets no failure
        // report.
        if (interstitialAd == null) {
            callback.onComplete();
            return;
        }
        // The content callback is attached before any show so that it receives the show and
        // dismiss events.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, callback, context, interstitialAd));
        String adUnitId = interstitialAd.getAdUnitId();
        SharedPreferences sharedPre = context.getSharedPreferences("setting_admod.pref", 0);
        // The count is stored under the ad unit id itself; a unit with no entry starts at 0.
        int curShow = sharedPre.getInt(adUnitId, 0);


        // At 100 or more the unit is skipped and the final onComplete runs instead.
        if (curShow < 100) {
            // The ad shows only when showCount is strictly greater than showInterval. For example,
            // 3 against 2 goes on to show, while 2 against 2 goes straight to onComplete.
            if (ads.interstitial.AdManager.showCount > ads.interstitial.AdManager.showInterval) {
                androidx.lifecycle.LifecycleOwner processOwner = ProcessLifecycleOwner.get();
                // only show while both the app and the calling activity are in the foreground
                if (processOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // The context must be a LifecycleOwner and an Activity, or the casts throw.
                    // If the process or the activity is not resumed, the show fails and the caller
                    // goes on.
                    Lifecycle activityLifecycle = ((androidx.lifecycle.LifecycleOwner) context).getLifecycle();

                    if (activityLifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                        if (showWhenReady) {
                            callback.onComplete();
                        }

                        Lifecycle.State currentState3 = processOwner.getLifecycle().getCurrentState();
                        Lifecycle.State currentState2 = activityLifecycle.getCurrentState();
                        currentState2.name();
                        currentState3.name();
                        // The cast needs context to be an Activity. When showWhenReady is false,
                        // nothing here calls onComplete after the show.
                        interstitialAd.show((Activity) context);
                    } else {



                        callback.onShowFailed(new AdError(0, " show fail in background after show loading ad", "aaaaa"));
                        callback.onComplete();
                    }
                } else {
                    callback.onShowFailed(new AdError(0, " show fail in background after show loading ad", "aaaaa"));
                    callback.onComplete();
                }
            } else {
                callback.onComplete();
            }
            return;
        }
        callback.onComplete();
    }
}
