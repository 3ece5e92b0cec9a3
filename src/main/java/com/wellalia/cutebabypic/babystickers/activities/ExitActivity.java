/*
 * Shows the exit screen, with the yes button closing the app and the no button or back returning
 * to the previous screen. Before super.onCreate it makes the window draw under a transparent
 * status bar and applies a light status bar through a helper chosen by API level. A native ad with
 * a shimmer placeholder loads only when there is a connection and a native unit id. Otherwise the
 * ad layout is hidden. Taps and back go to ExitClickListener and ExitBackCallback.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import insets.WindowInsetsHelper26;
import insets.WindowInsetsHelper30;
import insets.WindowInsetsHelperLegacy;

import ads.NativeAdManager;
import ads.ShimmerNativeAdListener;
import ads.interstitial.AdManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import support.DecorViewWrapper;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import windowhelpers.WindowInsetsHelper;

public class ExitActivity extends LanguageActivity {
    public TextView noButton;
    public TextView yesButton;
    public RelativeLayout adLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // These flags let the layout extend under the status bar, which the transparent colour set
        // below then reveals.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Clear FLAG_TRANSLUCENT_STATUS
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        getWindow().setAttributes(attributes);
        // Transparent rather than translucent, which is why the translucent flag is cleared first.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper viewCallback = new DecorViewWrapper(decorView);

        WindowInsetsHelper systemBarsController;
        // API 30 and up uses the window's insets controller, 26 to 29 use the API-26 helper, and
        // older versions use the legacy one.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper30 controllerApi30 = new WindowInsetsHelper30(window.getInsetsController(), viewCallback);
            systemBarsController = controllerApi30;
            // Only the API-30 helper gets the window assigned after construction; the other two
            // take it in their constructor.
            controllerApi30.window = window;
        } else {
            systemBarsController = Build.VERSION.SDK_INT >= 26 ? new WindowInsetsHelper26(window, viewCallback) : new WindowInsetsHelperLegacy(window, viewCallback);
        }


        // Applied before super.onCreate and setContentView, so the status bar style is set before
        // the content is inflated.
        systemBarsController.setLightStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        adLayout = findViewById(R.id.adlay);
        CardView nativeAdContainer4 = findViewById(R.id.nativeAdContainer4);

        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdNative.isEmpty()) {
                FrameLayout innerNativeAdContainer4 = findViewById(R.id.innerNativeAdContainer4);
                ShimmerFrameLayout shimmerContainer4 = findViewById(R.id.shimmerContainer4);

                NativeAdManager nativeAdManager = NativeAdManager.getInstance();
                // The unit id comes from ads.interstitial.AdManager, but the load goes through the
                // app.ads.AdManager singleton; the listener gets both the inner container and the
                // shimmer view.
                app.ads.AdManager.getInstance().loadNativeAd(ExitActivity.this, AdManager.adUnitIdNative, new ShimmerNativeAdListener(nativeAdManager, this, innerNativeAdContainer4, shimmerContainer4));
            } else {
                adLayout.setVisibility(View.GONE);
                nativeAdContainer4 = findViewById(R.id.nativeAdContainer4);
            }
        } else {
            adLayout.setVisibility(View.GONE);
            nativeAdContainer4 = findViewById(R.id.nativeAdContainer4);
        }


        yesButton = (TextView) findViewById(R.id.yesButton);
        noButton = (TextView) findViewById(R.id.noButton);

        // Mode 0 exits the app and mode 1 behaves like back; see ExitClickListener.
        yesButton.setOnClickListener(new ExitClickListener(this, 0));
        noButton.setOnClickListener(new ExitClickListener(this, 1));
        // Tying the callback to this activity as lifecycle owner makes it active only while the
        // activity is started and removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, new ExitBackCallback(this));

    }

}
