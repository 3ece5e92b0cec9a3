/*
 * Base activity that, on creation, reads a saved language code from the app's private preferences
 * and switches the resources' locale to it. Subclasses that call super.onCreate before inflating
 * views get strings in that language.
 */
package com.wellalia.cutebabypic.babystickers.language;

import ads.interstitial.AdManager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LanguageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAd nativeAd = AdManager.nativeAd;
        // Apply the language saved in preferences, English by default
        String lang="";
        try {

            // The preferences file is named "var_" plus the package name; any exception while
            // reading leaves lang empty.
            lang=getSharedPreferences("var_"+getPackageName(),Context.MODE_PRIVATE).getString("mylanguage", "");

        } catch (Exception ignored){
        }
        // An empty saved value, or a failed read, selects English.
        if (lang.equalsIgnoreCase("")){
            lang="en";
        }

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Lowercased so a saved code such as "FR" becomes "fr"; updateConfiguration then changes
        // this Resources object in place.
        conf.setLocale(new Locale(lang.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }
}
