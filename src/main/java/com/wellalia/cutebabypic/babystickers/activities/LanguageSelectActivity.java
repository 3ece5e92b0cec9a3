/*
 * Shows the app's language list with the stored choice preselected, and sets up ads around it.
 * onCreate shows a cached native ad or starts loading one, and preloads an interstitial when none
 * has been shown or cached. It builds a fixed list of nine languages when the list is empty and
 * finds the index of the stored language to highlight. The close and done buttons both go through
 * LanguageClickListener. The AdManager.adEnabled flag decides whether the close button shows and
 * whether back exits the whole app.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.language.LanguageItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.ChoiceListAdapter;
import ads.interstitial.AdLoadListener;
import ads.interstitial.AdManager;
import admodel.NativeAdWrapper;
import common.version.TypedDelegate;
import ads.NativeAdListener;
import ads.NativeAdManager;
import prefs.LanguagePrefs;
import utils.AppUtils;

import java.util.ArrayList;

public class LanguageSelectActivity extends LanguageActivity {
    public ImageView closeButton;
    public ImageView doneLanguageButton;
    public RecyclerView languageRecycler;
    public LanguagePrefs languagePrefs;
    public ChoiceListAdapter languageAdapter;
    public int selectedIndex = 0;
    public final ArrayList languageList = new ArrayList<>();
    public String selectedLanguageCode = "";
    public ArrayList languages = new ArrayList<>();

    /**
     * When AdManager.adEnabled is set, back clears the flag, finishes every activity in the task
     * and ends the process with System.exit(0). Otherwise only this screen closes.
     */
    @Override
    public final void onBackPressed() {
        if (AdManager.adEnabled) {
            AdManager.adEnabled = false;
            finishAffinity();
            System.exit(0);
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492899);

        AppUtils.configureScreen(this);

        languagePrefs = new LanguagePrefs(this);
        closeButton = findViewById(2131296596);
        doneLanguageButton = findViewById(2131296626);
        languageRecycler = findViewById(2131296929);

        findViewById(2131297129).setSelected(true);

        RelativeLayout layoutNativeAd = findViewById(2131296893);
        // The native ad area shows only with internet and a non-empty native unit id.
        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdNative.isEmpty()) {
                FrameLayout nativeAdFrame = findViewById(2131296533);
                ShimmerFrameLayout shimmerFrameLayout = findViewById(2131296977);

                // A native ad already held in AdManager.nativeAd is shown directly; a new one is
                // requested only when none is cached.
                if (AdManager.nativeAd == null) {
                    NativeAdManager nativeAdManager = NativeAdManager.getInstance();
                    String nativeAdUnitId = AdManager.adUnitIdNative;

                    LayoutVisibilityCallback layoutVisibilityCallback = new LayoutVisibilityCallback(layoutNativeAd, 1);

                    // NativeAdListener receives the manager, a callback that controls
                    // layoutNativeAd, the ad layout resource, and the frame and shimmer views to
                    // fill.
                    app.ads.AdManager.getInstance().loadNativeAd(this, nativeAdUnitId, new NativeAdListener(nativeAdManager, layoutVisibilityCallback, 2131492925, this, nativeAdFrame, shimmerFrameLayout));

                } else {
                    NativeAdManager nativeAdManager = NativeAdManager.getInstance();

                    NativeAd nativeAd = AdManager.nativeAd;

                    NativeAdManager.showNativeAd(this, new NativeAdWrapper(2131492925, nativeAd), nativeAdFrame, shimmerFrameLayout);

                }
            } else {
                layoutNativeAd.setVisibility(View.GONE);
            }
        } else {
            layoutNativeAd.setVisibility(View.GONE);
        }

        // The interstitial preload runs only while no ad has been shown, the device is online and
        // no interstitial is cached. AdLoadListener receives the load result.
        if (!AdManager.adShown) {
            String adUnitIdIntertitial = AdManager.adUnitIdRewarded;
            if (AdManager.hasInternet(this)) {
                if (AdManager.interstitialAd == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, adUnitIdIntertitial, adRequest, new AdLoadListener());
                }
            }
        }

        // Clearing first keeps languageList an exact copy of languages rather than an
        // accumulation.
        languageList.clear();
        if (languages == null) {
            languages = new ArrayList<>();
        }
        // languages starts empty, so the nine built-in entries are added here. Each entry pairs a
        // code, a display name and an icon resource.
        if (languages.isEmpty()) {
            languages.add(new LanguageItem("en", "English", 2131165438));
            languages.add(new LanguageItem("es", "Española", 2131165471));
            languages.add(new LanguageItem("ar", "عربي", 2131165424));
            languages.add(new LanguageItem("fr", "Français", 2131165439));
            languages.add(new LanguageItem("ru", "Русский", 2131165461));
            languages.add(new LanguageItem("hi", "हिंदी", 2131165442));
            languages.add(new LanguageItem("de", "Deutsch", 2131165440));
            languages.add(new LanguageItem("pt", "Português", 2131165458));
            languages.add(new LanguageItem("in", "bahasa Indonesia", 2131165443));
        }
        languageList.addAll(languages);

        String languageName = languagePrefs.getSelectedLanguage();
        selectedLanguageCode = languageName;

        // Compares the stored value with each item's languageName, ignoring case. The last match
        // wins; with no match the index stays 0, the first entry. For example, a stored value
        // equal to the fourth item's languageName gives selectedIndex 3.
        for (int i = 0; i < languageList.size(); i++) {

            if (languageList.get(i) instanceof LanguageItem && languageName.equalsIgnoreCase(((LanguageItem) languageList.get(i)).languageName)) {
                selectedIndex = i;
            }
        }

        // While adEnabled is set, the close button is hidden, leaving done or back as the way out.
        if (AdManager.adEnabled) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new LanguageClickListener(this, 0));
        doneLanguageButton.setOnClickListener(new LanguageClickListener(this, 1));

        // The adapter highlights selectedIndex and reports picks through a TypedDelegate with code
        // 27.
        ChoiceListAdapter adapter = new ChoiceListAdapter(1);

        adapter.iconProvider = this;

        int position = selectedIndex;

        adapter.items = languageList;

        TypedDelegate delegate = new TypedDelegate(this, 27);
        adapter.selectedPosition = position;
        adapter.callback = delegate;

        languageAdapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        ChoiceListAdapter currentAdapter = languageAdapter;

        languageRecycler.setLayoutManager(layoutManager);
        languageRecycler.setAdapter(currentAdapter);
    }
}
