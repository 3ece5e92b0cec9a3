package com.wellalia.cutebabypic.babystickers.NewAds.application;

import app.adconfig.AdConfig;

import app.ads.AdInitializer;
import app.ads.AdManager;
import app.ads.AppOpenAdManager;

import app.config.GlobalSettings;

import ads.NativeAdManager;

import compat.CompatHelper;

import configtasks.ConfigCallable;

import common.version.TypedDelegate;

import dexloader.DexInstaller;

import platform.AppInstance;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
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
import androidx.work.a_2;

import com.wellalia.cutebabypic.babystickers.activities.LanguageSelectActivity;
import com.wellalia.cutebabypic.babystickers.activities.SettingsActivity;
import com.wellalia.cutebabypic.babystickers.activities.SplashActivity;
import com.facebook.internal.d_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;

/**
 * Application entry point. It builds the ad configuration, initializes the ad managers and watches
 * connectivity when starting offline.
 */
public class MyApplication extends Application implements a_2 {
    public static MyApplication instance;
    public RemoteConfig remoteConfig;
    public AdConfig adConfig;
    public d_2 networkReceiver;

    /**
     * Settings are applied as a task on the config's executor. fetchAndActivate is started without
     * waiting for that task to finish.
     */
    public static void setupRemoteConfig(MyApplication application) {
        application.remoteConfig = ((RemoteConfigProvider) AppInstance.getInstance().get(RemoteConfigProvider.class)).getDefault();
        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        // A zero interval means fetches are not throttled by a cache window.
        settingsBuilder.minimumFetchInterval = 0L;
        RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder);
        application.remoteConfig.prepare();
        RemoteConfig config = application.remoteConfig;
        ConfigCallable applySettings = new ConfigCallable(1, config, configSettings);
        Tasks.call(config.executor, applySettings);
        application.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new TypedDelegate(application, 5));
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run in attachBaseContext, before any class from a secondary dex is loaded.
        if (!DexInstaller.isVmMultidexCapable) {
            // Install secondary dex files when the VM does not load them itself
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    // A RuntimeException here leaves applicationInfo null, so installation is
                    // skipped instead of failing.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException ignored) {
                }

                if (applicationInfo != null) {
                    DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                // Any other install failure aborts startup with the cause's message.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    /**
     * Calls the framework's Application.onCreate, so it must run exactly once, at the start of
     * onCreate.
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
        // The install time is written only when no value is stored yet (0), so it keeps the first
        // launch time.
        if (getSharedPreferences("dd_ad_pref", 0).getLong("KEY_INSTALL_TIME", 0L) == 0L) {
            getSharedPreferences("dd_ad_pref", 0).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }
        // Accumulated revenue defaults to 0 when nothing is stored yet.
        GlobalSettings.scale = getSharedPreferences("dd_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0F);
    }

    @Override
    public final void onCreate() {
        // Must stay first, because it performs the super.onCreate call.
        initAdConfig();

        instance = this;
        // App-open ads are not shown over these screens.
        AppOpenAdManager.getInstance().excludedActivities.add(SplashActivity.class);
        AppOpenAdManager.getInstance().excludedActivities.add(SettingsActivity.class);
        AppOpenAdManager.getInstance().excludedActivities.add(LanguageSelectActivity.class);

        AdManager.getInstance();
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 28 and up, processes other than the main one get their own WebView data
        // directory. Processes cannot share one, and the suffix must be set before any WebView is
        // created in that process.
        if (sdkInt >= 28) {
            // Secondary processes need their own WebView data directory
            String processName = Application.getProcessName();
            if (!instance.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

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
        GlobalSettings.adsEnabled = currentConfig.enabled;
        AdManager adManager = AdManager.getInstance();
        ArrayList adUnits = (ArrayList) currentConfig.adUnits;
        // Ad units are initialized on a separate thread, so onCreate does not block on it.
        new Thread(new AdInitializer(0, this, adUnits)).start();
        adManager.context = this;
        // App-open handling tracks both activity callbacks and the process lifecycle so it can
        // react to the app returning to the foreground.
        if (currentConfig.appOpenEnabled) {
            AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
            appOpenAdManager.isShowingAd = false;
            (appOpenAdManager.application = (Application) currentConfig.application).registerActivityLifecycleCallbacks(appOpenAdManager);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);
        }
        AdManager.getInstance().adsInitialized = true;
        AdManager.getInstance().adShowing = false;

        // The receiver is registered only when there is no connection at startup. Registration
        // errors are swallowed so launch continues.
        if (!ads.interstitial.AdManager.hasInternet(instance)) {
            try {
                networkReceiver = new d_2(this, 1);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // API 33 and up register through CompatHelper; older versions use the plain call.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    CompatHelper.registerReceiver(instance, networkReceiver, intentFilter);
                } else {
                    instance.registerReceiver(networkReceiver, intentFilter);
                }
            } catch (Exception e) {
            }
        }

    }


}
