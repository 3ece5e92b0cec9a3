package com.wellalia.cutebabypic.babystickers.NewAds.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.interstitial.AdManager;

/**
 * Registered by MyApplication when the app starts offline: once a connection is back, the remote
 * config is fetched so the ad settings arrive after all.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final MyApplication application;

    public ConnectivityReceiver(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AdManager.hasInternet(context)) {
            MyApplication.setupRemoteConfig(application);
        }
    }
}
