/*
 * Shows an app-open ad when the process comes to the foreground, and keeps one loaded for that
 * moment. As activity lifecycle callbacks it tracks the current activity and starts a primary load
 * whenever a non-ad activity resumes. As a process lifecycle observer, its onResume runs on
 * ON_START and shows the primary ad if the manager is enabled, not paused and not skipping, the
 * activity is not excluded, and a fresh ad exists. AppOpenLoadCallback fills the ad slots and load
 * times, and FullScreenCallback with kind 0 clears the slot and isShowing around the show.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static. FullScreenCallback sets it true when an app-open ad appears and false when the ad
     * closes or fails. While it is true, onResume starts a load instead of a show.
     */
    public static boolean isShowing;
    public AppOpenAd appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    /**
     * Secondary slot, filled by loads made with secondary true; onResume only ever shows
     * appOpenAd.
     */
    public AppOpenAd preloadedAd = null;
    public Activity currentActivity;
    public static volatile AppOpenAdManager instance;
    public Application application;
    /**
     * Milliseconds since the epoch at which each slot was last filled. Both are 0 until the first
     * load, while their slots are still empty.
     */
    public long loadTime = 0L;
    public long secondLoadTime = 0L;
    /**
     * Holds Class objects; onResume shows nothing while the current activity's class name matches
     * one of them.
     */
    public final ArrayList excludedActivities = new ArrayList<>();
    public boolean enabled = true;
    public boolean paused = false;
    /**
     * One-shot flag: the next onResume returns without showing anything and clears it.
     */
    public boolean skipNext = false;

    public static synchronized AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    /**
     * Does nothing while the requested slot already holds a fresh ad. Primary loads use
     * ads.interstitial.AdManager.adUnitIdTest, secondary loads pass a null unit id, and the new
     * callback replaces the one kept in loadCallback.
     */
    public final void loadAd(boolean secondary) {
        if (this.isAdAvailable(secondary)) {
            return;
        }
        this.loadCallback = new AppOpenLoadCallback(this, secondary);
        AdRequest request = new AdRequest.Builder().build();
        Objects.toString(request);
        Application app = this.application;
        AppOpenAd.load(app, !secondary ? ads.interstitial.AdManager.adUnitIdTest : null, request, 1, this.loadCallback);
    }

    public final boolean isAdAvailable(boolean secondary) {
        long loadedAt = secondary ? this.secondLoadTime : this.loadTime;
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, under 14,400,000, so it is fresh.
        // At 5 hours it is stale even though the slot is still filled.
        long elapsed = (new Date()).getTime() - loadedAt;
        // a loaded ad counts as fresh for four hours
        int fresh = elapsed < 4L * 3600000L ? 1 : 0;
        boolean hasAd;
        if (secondary) {
            hasAd = this.preloadedAd != null;
        } else {
            hasAd = this.appOpenAd != null;
        }
        return hasAd && fresh != 0;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Clears the field when any activity is destroyed, whether or not it is the current one.
     */
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        Objects.toString(activity);
        String className = activity.getClass().getName();
        // No load starts when the ad's own AdActivity resumes.
        if (!className.equals(AdActivity.class.getName()))  loadAd(false);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        Objects.toString(activity);
    }

    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }


    /**
     * Runs on the process ON_START event, whatever its name suggests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if(!this.enabled) return;

        if(this.paused) return;
        if(this.skipNext) {
            this.skipNext = false;
            return;
        }
        // no ad over an excluded activity
        Iterator iterator = this.excludedActivities.iterator();
        // Walks excludedActivities and returns with no show as soon as one entry's name matches
        // the current activity; only an exhausted iterator reaches the show logic.
        do {
            if(!iterator.hasNext()) {
                // currentActivity must be set by now, because its class is read here and in the
                // loop condition.
                this.currentActivity.getClass();
                androidx.lifecycle.LifecycleOwner processOwner = ProcessLifecycleOwner.get();
                Objects.toString(processOwner.getLifecycle().getCurrentState());
                Lifecycle processLifecycle = processOwner.getLifecycle();
                Lifecycle.State started = Lifecycle.State.STARTED;
                if (processLifecycle.getCurrentState().compareTo(started) < 0) return;
                // When an ad is already on screen, or no fresh primary ad exists, a new load
                // starts instead of a show.
                if (isShowing || !this.isAdAvailable(false)) {
                    this.loadAd(false);
                    return;
                }

                if (processLifecycle.getCurrentState().compareTo(started) >= 0) {
                    AppOpenAd ad = this.appOpenAd;
                    if (ad != null) {
                        // Kind 0 makes the callback treat this manager as its owner. It is
                        // attached before the show so it can clear appOpenAd and isShowing.
                        ad.setFullScreenContentCallback(new FullScreenCallback(this, 0));
                        this.appOpenAd.show(this.currentActivity);
                    }
                }
                return;
            }
        } while(!((Class)iterator.next()).getName().equals(this.currentActivity.getClass().getName()));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

}
