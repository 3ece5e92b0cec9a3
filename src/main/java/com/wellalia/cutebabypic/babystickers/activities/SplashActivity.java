/*
 * Sets up the launch screen with an edge-to-edge window and a transparent status bar, then either
 * starts initialisation or moves straight on. With internet, an InitTask is submitted to the
 * executor of a TaskRunner built around MultiCallbackHandler mode 0. An AdRunnable thread is then
 * started with that runner and the task's future. fetchRemoteConfig starts the loading countdown
 * and fetches remote config, with TaskDispatcher mode 0 taking the completion. openNextScreen goes
 * to MainActivity or LanguageSelectActivity depending on a stored language flag, and sets
 * AdManager.adEnabled to match.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import insets.WindowInsetsHelper26;
import insets.WindowInsetsHelper30;
import insets.WindowInsetsHelperLegacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigFactory;
import remoteconfig.RemoteConfigSettings;
import fetch.FetchTask;
import components.ComponentRegistry;
import prefs.LanguagePrefs;
import ads.interstitial.AdManager;
import runnables.AdRunnable;
import startup.InitTask;
import windowhelpers.WindowInsetsHelper;
import support.DecorViewWrapper;
import support.TaskRunner;
import dialogs.LoadingDialog;
import consent.ConsentManager;

public class SplashActivity extends LanguageActivity {
    /**
     * Static, so it outlives this activity and is shared by every instance.
     */
    public static InterstitialAd interstitialAd;
    public SharedPreferences languagePrefs;
    public LanguagePrefs configHelper;
    public RemoteConfigClient remoteConfig;
    public AppOpenAd appOpenAd;
    public AppOpenLoadCallback adHelper;
    public ConsentManager consentForm = null;
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    public AdCountdownTimer loadingTimer = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge layout with a transparent status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared before the transparent colour is applied.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setAttributes(attrs);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsHelper helper;
        // API 30 and above use the window's insets controller, and API 26 to 29 and older versions
        // each get their own helper. All three are driven through the same WindowInsetsHelper call
        // below.
        if (sdkInt >= 30) {
            WindowInsetsHelper30 helper30 = new WindowInsetsHelper30(window.getInsetsController(), decorViewWrapper);
            helper = helper30;
            helper30.window = window;
        } else {
            helper = sdkInt >= 26 ? new WindowInsetsHelper26(window, decorViewWrapper) : new WindowInsetsHelperLegacy(window, decorViewWrapper);
        }
        helper.setLightStatusBar(true);
      
        languagePrefs = getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String lang = languagePrefs.getString("check_language", "");
        boolean check = languagePrefs.getBoolean("checkkk", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        configHelper = new LanguagePrefs(SplashActivity.this);

        LoadingDialog mDialog = new LoadingDialog(SplashActivity.this, R.style.DialogClass);
        mDialog.setCancelable(false);

        loadingTimer = new AdCountdownTimer(SplashActivity.this);

        // Without a connection, no initialisation or ad work starts and the next screen opens at
        // once.
        if (AdManager.hasInternet(SplashActivity.this)) {
            TaskRunner taskRunner = new TaskRunner(new MultiCallbackHandler(SplashActivity.this,0));
            InitTask init = new InitTask();

            // InitTask runs on the TaskRunner's executor, off the main thread. The separate
            // AdRunnable thread receives both the runner and this future.
            Future future = ((ExecutorService) taskRunner.executor).submit(init);
            new Thread(
                    new AdRunnable(
                            29,
                            taskRunner,
                            future

                    ))
                    .start();

        } else {
            openNextScreen();
        }


    }




    
    /**
     * Starts loadingTimer before anything else, then builds a client from the factory held in
     * ComponentRegistry, with a minimum fetch interval of 0 seconds. The FetchTask runs on the
     * client's executor. The completion listener is attached with this activity as scope, so the
     * Tasks API removes it when the activity stops.
     */
    public final void fetchRemoteConfig() {


        loadingTimer.start();

        remoteConfig = ((RemoteConfigFactory) ComponentRegistry.getInstance()
                .get(
                        RemoteConfigFactory.class
                ))
                .create();

        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder);

        remoteConfig.setup();
        RemoteConfigClient client = remoteConfig;
        FetchTask fetchTask = new FetchTask(1, client, configSettings);
        Tasks.call(client.executor, fetchTask);


        remoteConfig.fetchTask()
                .addOnCompleteListener(SplashActivity.this,
                        new TaskDispatcher(SplashActivity.this,0)
                );
    }



    /**
     * Reads isLanguageSelected from a preferences file named "var_" plus the package name. Any
     * exception while reading counts as not selected, so the user is sent to language selection.
     * Ads are enabled only on that path. This activity is not finished here.
     */
    public final void openNextScreen() {
        LanguagePrefs prefs = configHelper;
        Context context = prefs.context;
        boolean languageSelected = false;
        try {
            languageSelected = context.getSharedPreferences("var_" + context.getPackageName(), Context.MODE_PRIVATE).getBoolean("isLanguageSelected", false);
        } catch (Exception e) {
        }
        Intent intent;
        if (languageSelected) {
            AdManager.adEnabled = false;
            intent = new Intent(SplashActivity.this, MainActivity.class);

        } else {
            AdManager.adEnabled = true;
            intent = new Intent(SplashActivity.this, LanguageSelectActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes every activity in this task, and System.exit then ends the
        // process, so pressing back on the splash screen quits the app.
        finishAffinity();

        System.exit(0);
    }
}
