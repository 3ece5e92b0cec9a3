/*
 * Screen that lists auto-cut templates fetched from a server and hands a chosen item to an ad
 * flow. onCreate loads a native ad into the banner frame when online and a banner id is present,
 * wires the back and retry buttons, and either shows the online layout and starts the Volley
 * request or shows the offline layout and registers a NetworkChangeReceiver. Item clicks are
 * throttled to one per second, store the position, and pass control through showInterstitial with
 * the rewarded ad id to a MenuActionListener for the "autocut11" category or a
 * TemplateLoadCallback otherwise. onDestroy unregisters the receiver when one was created.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellalia.cutebabypic.babystickers.NewAds.ads.nativeAds.NativeAdView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.ThumbnailAdapter;

import compat.ReceiverCompat;

import menu.MenuActionListener;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import listeners.CollageSelectionListener;

import utils.AppUtils;

import java.util.ArrayList;

public class AutoCutSelection extends LanguageActivity implements CollageSelectionListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Written by onItemClick before the ad call, so the callbacks can read which item was chosen.
     */
    public int selectedPosition = 0;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started; picked media goes to SelectionResultHandler.
     */
    public final ActivityResultLauncher resultLauncher;
    public RecyclerView recyclerView;
    public ArrayList items;
    public LottieAnimationView loadingAnimation;
    public ThumbnailAdapter adapter;

    public String category;
    public ImageView backButton;
    public RelativeLayout offlineLayout, onlineLayout;
    public TextView retryButton;
    public NetworkChangeReceiver networkReceiver;

    @SuppressLint("NotifyDataSetChanged")
    public final void fetchAutoCutData(Activity activity) {
        // Each call builds its own request queue, adds one request for the auto-cut URL and starts
        // it; the results come back through the listener objects built here, which hold this
        // activity.
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = AppUtils.baseUrl + AppUtils.autoCutPath;
        ResponseCacheRequest resListener = new ResponseCacheRequest(
                1,
                url,
                new TemplateLoadCallback(this),
                new ActivityResultHandler(this), 1);

        queue.add(resListener);
        queue.start();
    }

    public long lastClickTime = 0;

    @Override
    public final void onItemClick(int position) {
        // A click within 1000 ms of the last accepted one is dropped, e.g. clicks at 5000 and 5600
        // ms keep only the first; lastClickTime moves only on accepted clicks.
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        selectedPosition = position;
        // category is read from the launching intent in onCreate; it must be present, since a null
        // here throws on equals.
        if (category.equals("autocut11")) {
            ads.interstitial.AdManager.showInterstitial(this, ads.interstitial.AdManager.adUnitIdRewarded,
                    new MenuActionListener(this, 23));
            return;

        }
        ads.interstitial.AdManager.showInterstitial(this, ads.interstitial.AdManager.adUnitIdRewarded,
                new TemplateLoadCallback(this));

    }

    public AutoCutSelection() {
        items = new ArrayList<>();
        category = "";
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), new SelectionResultHandler(this));


    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        AppUtils.setupWindow(this);

        final RelativeLayout adContainer = findViewById(R.id.frame_ad_banner);
        NativeAdView nativeAdView = findViewById(R.id.shimmerlayout);
        // The native ad is requested only when online and the banner id is non-empty; in every
        // other case the banner frame is hidden, and LayoutHider receives that frame for the ad
        // callback.
        boolean internet = ads.interstitial.AdManager.hasInternet(this);
        if (internet) {
            final boolean present = !ads.interstitial.AdManager.adUnitIdBanner.isEmpty();
            if (present) {
                nativeAdView.loadAd(this, ads.interstitial.AdManager.adUnitIdBanner, new LayoutHider(adContainer, 0));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        offlineLayout = findViewById(R.id.offlineLayout);
        onlineLayout = findViewById(R.id.onlineLayout);
        retryButton = findViewById(R.id.retryButton);
        backButton = findViewById(R.id.backbtn);
        recyclerView = findViewById(R.id.recyclerView);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        // Set the click listener for the back button
        backButton.setOnClickListener(new SelectionClickListener(this, 0));
        // Online starts the fetch straight away; offline shows the retry layout and listens for
        // Wi-Fi and connectivity changes.
        boolean connected = AppUtils.isNetworkAvailable(this);
        if (connected) {
            offlineLayout.setVisibility(View.GONE);
            onlineLayout.setVisibility(View.VISIBLE);
            fetchAutoCutData(this);

        } else {

            offlineLayout.setVisibility(View.VISIBLE);
            onlineLayout.setVisibility(View.GONE);
            try {
                networkReceiver = new NetworkChangeReceiver(this, DEFAULT_CODE);
                IntentFilter filter = new IntentFilter();
                filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);

                // API 33 and up register through ReceiverCompat. A failed registration is ignored so
                // the screen still opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ReceiverCompat.registerReceiver(this, networkReceiver, filter);
                } else {
                    this.registerReceiver(networkReceiver, filter);
                }
            } catch (Exception ignored) {
            }
        }

        registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this)
        );
        retryButton.setOnClickListener(new SelectionClickListener(this, 1));
    }

    /**
     * The network receiver registered offline in onCreate is removed with the screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the screen opened online, since the receiver is created only on the offline
        // path.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }
}
