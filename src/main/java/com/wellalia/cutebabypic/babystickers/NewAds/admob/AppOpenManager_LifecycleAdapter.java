/*
 * Forwards lifecycle events to an AppOpenAdManager: ON_START calls onResume, ON_STOP calls onStop,
 * and ON_PAUSE calls onPause. Every other event is ignored.
 */
package com.wellalia.cutebabypic.babystickers.NewAds.admob;

import app.ads.AppOpenAdManager;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenAdManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenAdManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls for the catch-all ON_ANY pass do nothing, so each event is handled only in its
        // specific pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the call runs only if the logger approves this method name. Without
            // one, it always runs.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                appOpenManager.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                appOpenManager.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                appOpenManager.onPause();
            }
        }
    }
}
