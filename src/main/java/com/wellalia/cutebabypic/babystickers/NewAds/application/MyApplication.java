/*
 * Process-wide start-up for the app. attachBaseContext installs secondary dex files on VMs that
 * lack built-in multidex. onCreate builds an ad configuration, registers the app-open ad manager
 * for activity and process lifecycle events, and starts ad initialization on a background thread.
 * When there is no network it also registers a connectivity receiver. The static instance and the
 * adConfig field are shared state that onCreate sets, while setupRemoteConfig separately creates a
 * remote config client, applies a zero fetch interval on its executor and reports fetch completion
 * to a TypedDelegate.
 */
package com.wellalia.cutebabypic.babystickers.NewAds.application;

import app.adconfig.AdConfig;

import app.ads.AdInitializer;
import app.ads.AdManager;
import app.ads.AppOpenAdManager;

import app.config.GlobalSettings;

import ads.NativeAdManager;

import compat.ReceiverCompat;

import fetch.FetchTask;

import common.version.TypedDelegate;

import dexloader.DexInstaller;

import components.ComponentRegistry;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigFactory;
import remoteconfig.RemoteConfigSettings;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.wellalia.cutebabypic.babystickers.activities.LanguageSelectActivity;
import com.wellalia.cutebabypic.babystickers.activities.SettingsActivity;
import com.wellalia.cutebabypic.babystickers.activities.SplashActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class MyApplication extends Application implements Configuration.Provider {
    /**
     * Set in onCreate after initAdConfig has run, so it is null before that point.
     */
    public static MyApplication instance;
    public RemoteConfigClient remoteConfig;
    public AdConfig adConfig;
    public ConnectivityReceiver networkReceiver;

    /**
     * Settings are applied as a task on the config's executor. fetchTask is started without
     * waiting for that task to finish.
     */
    public static void setupRemoteConfig(MyApplication application) {
        application.remoteConfig = ((RemoteConfigFactory) ComponentRegistry.getInstance().get(RemoteConfigFactory.class)).create();
        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder);
        application.remoteConfig.setup();
        RemoteConfigClient config = application.remoteConfig;
        FetchTask applySettings = new FetchTask(1, config, configSettings);
        Tasks.call(config.executor, applySettings);
        application.remoteConfig.fetchTask()
                .addOnCompleteListener(new TypedDelegate(application, 5));
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A getApplicationInfo failure is swallowed and leaves the info null, which skips
        // installation; any exception thrown by MultiDex.install is rethrown as a RuntimeException
        // carrying its message.
        if (!DexInstaller.isVmMultidexCapable) {
            // Install secondary dex files when the VM does not load them itself
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ignored) {
                }

                if (applicationInfo != null) {
                    MultiDex.install(this);
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    /**
     * Runs first from onCreate: it calls the superclass onCreate, builds a disabled ad config,
     * records the first-launch time and loads a stored float into GlobalSettings.scale.
     */
    public final void initAdConfig() {
        super.onCreate();
        new ArrayList<>();
        AdConfig config = new AdConfig();
        config.enabled = false;
        config.adUnits = new ArrayList<>();
        config.appOpenEnabled = false;
        config.application = this;
        adConfig = config;
        // The time is written only while the stored value reads 0, so every later launch keeps the
        // first recorded time.
        if (getSharedPreferences("dd_ad_pref", 0).getLong("KEY_INSTALL_TIME", 0L) == 0L) {
            getSharedPreferences("dd_ad_pref", 0).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }
        // Reads 0.0 when nothing has been stored under this key.
        GlobalSettings.scale = getSharedPreferences("dd_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0F);
    }

    @Override
    public final void onCreate() {
        initAdConfig();

        // instance must be set here because the process-name check and the offline receiver set-up
        // below read it.
        instance = this;
        AppOpenAdManager.getInstance().excludedActivities.add(SplashActivity.class);
        AppOpenAdManager.getInstance().excludedActivities.add(SettingsActivity.class);
        AppOpenAdManager.getInstance().excludedActivities.add(LanguageSelectActivity.class);

        AdManager.getInstance();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            // Secondary processes need their own WebView data directory
            String processName = Application.getProcessName();
            // Only a process whose name differs from the package name gets a suffix, and the
            // suffix is the full process name, e.g. a process named "pkg:remote" uses
            // "pkg:remote".
            if (!instance.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // This config replaces the one from initAdConfig and ends with enabled and appOpenEnabled
        // both true, so the null check below never throws and the app-open branch always runs.
        AdConfig config = new AdConfig();
        config.enabled = false;
        config.adUnits = new ArrayList<>();
        config.appOpenEnabled = false;
        config.enabled = true;
        config.application = this;
        adConfig = config;
        NativeAd nativeAd = ads.interstitial.AdManager.nativeAd;
        config.appOpenEnabled = true;

        NativeAdManager.getInstance();
        AdConfig currentConfig = adConfig;
        if (currentConfig == null) {
            throw new RuntimeException("cant not set AdConfig null");
        }
        GlobalSettings.enabled = currentConfig.enabled;
        AdManager adManager = AdManager.getInstance();
        ArrayList adUnits = (ArrayList) currentConfig.adUnits;
        // The ad units go to AdInitializer on a new thread so onCreate does not wait for ad
        // set-up; the list passed here has no entries.
        new Thread(new AdInitializer(0, this, adUnits)).start();
        adManager.context = this;
        if (currentConfig.appOpenEnabled) {
            // isShowing is reset before the manager is attached to the application for activity
            // callbacks and to the process lifecycle for foreground events.
            AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
            AppOpenAdManager.isShowing = false;
            (appOpenAdManager.application = (Application) currentConfig.application).registerActivityLifecycleCallbacks(appOpenAdManager);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);
        }
        AdManager.getInstance().enabled = true;
        AdManager.getInstance().showWhenReady = false;

        // A receiver for Wi-Fi state and connectivity changes is registered only when there is no
        // connection at start-up; any registration error is ignored so start-up continues.
        if (!ads.interstitial.AdManager.hasInternet(instance)) {
            try {
                networkReceiver = new ConnectivityReceiver(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // API 33 and up register through ReceiverCompat; older versions use the plain call.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    ReceiverCompat.registerReceiver(instance, networkReceiver, intentFilter);
                } else {
                    instance.registerReceiver(networkReceiver, intentFilter);
                }
            } catch (Exception e) {
            }
        }

    }


    /** WorkManager's default set-up. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
