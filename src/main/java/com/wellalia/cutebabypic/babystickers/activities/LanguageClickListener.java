/*
 * Saves the chosen language and switches the app's locale. Mode 0 goes back. Any other mode stores
 * the selected item's name and an "isLanguageSelected" flag in the "var_"-prefixed preferences. It
 * then reads a language code back through LanguagePrefs and updates the resources' locale. Finally
 * it shows an interstitial when one is loaded and allowed, or calls the ActivityResultCallback's
 * proceed directly.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import ads.interstitial.AdManager;
import app.ads.AppOpenAdManager;
import app.ads.FullScreenCallback;
import callbacks.ActivityResultCallback;
import com.wellalia.cutebabypic.babystickers.language.LanguageItem;
import prefs.LanguagePrefs;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguageSelectActivity activity;

    public LanguageClickListener(LanguageSelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageSelectActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                LanguagePrefs languagePrefs = activity.languagePrefs;
                // selectedIndex must be a valid index into languageList, or get throws.
                String languageName = ((LanguageItem) activity.languageList.get(activity.selectedIndex)).languageName;
                Context context = languagePrefs.context;
                try {
                    // Mode 0 is private preferences, and commit writes synchronously; any failure
                    // is swallowed, so the language change continues without the saved value.
                    SharedPreferences.Editor preferencesForApplication = context.getSharedPreferences("var_" + context.getPackageName(), 0).edit();
                    preferencesForApplication.putString("mylanguage", languageName);
                    preferencesForApplication.commit();
                } catch (Exception e) {
                }

                LanguagePrefs languagePrefs1 = activity.languagePrefs;
                // Read after the name is committed, so the stored choice is in place before the
                // code is fetched.
                activity.selectedLanguageCode = languagePrefs1.getLanguageCode();
                Context context1 = activity.languagePrefs.context;
                try {
                    SharedPreferences.Editor preferencesForApplication1 = context1.getSharedPreferences("var_" + context1.getPackageName(), 0).edit();
                    preferencesForApplication1.putBoolean("isLanguageSelected", true);
                    preferencesForApplication1.commit();
                } catch (Exception e1) {
                }

                String lang = activity.selectedLanguageCode;
                Resources res = activity.getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                // The code is lower-cased before building the Locale, and the change is applied to
                // this activity's resources.
                conf.setLocale(new Locale(lang.toLowerCase()));
                res.updateConfiguration(conf, dm);
                String adUnitId = AdManager.adUnitIdRewarded;
                // Every path ends in this callback: either through proceed directly or wrapped in
                // FullScreenCallback mode 1 once an ad is shown.
                ActivityResultCallback callback = new ActivityResultCallback(this, 27);
                // An ad is shown only with a connection, adShown false, a non-empty unit id, a
                // process at least STARTED and a loaded interstitial; any other case proceeds at
                // once.
                if (AdManager.hasInternet(activity)) {
                    if (!AdManager.adShown) {
                        if (!adUnitId.isEmpty()) {
                            // Only show the interstitial while the app process is at least started
                            if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                                if (AdManager.interstitialAd != null) {

                                    // App-open ads are turned off before the interstitial is
                                    // shown, so the two full-screen ads do not overlap.
                                    AppOpenAdManager.getInstance().enabled = false;

                                    AdManager.interstitialAd.show(activity);

                                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(callback, 1));

                                } else callback.proceed();

                            } else {
                                callback.proceed();
                            }

                        } else {
                            callback.proceed();
                        }

                    } else {
                        callback.proceed();
                    }
                } else {
                    callback.proceed();
                }
        }
    }
}
