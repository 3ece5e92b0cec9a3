package com.wellalia.cutebabypic.babystickers.NewAds.admob;

import app.ads.AppOpenManager;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.ActivityResultCallback;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
    /**
     * Forwards lifecycle events to the manager. ON_START triggers onResume. Other events and onAny
     * calls do nothing. When a logger is given, each call runs only if approveCall allows it.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAny, ActivityResultCallback logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onResume")) {
                appOpenManager.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop")) {
                appOpenManager.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause")) {
                appOpenManager.onPause();
            }
        }
    }
}
