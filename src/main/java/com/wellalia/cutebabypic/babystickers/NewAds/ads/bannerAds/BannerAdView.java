/*
 * Shows a shimmer placeholder while an adaptive AdMob banner loads. The view inflates the shimmer
 * layout. The static loader finds the activity's adFrame and shimmerLayout, sizes the shimmer to
 * the banner's height, and adds the AdView to the frame. It then hands both layouts, the ad view
 * and the wrapped callback to BannerAdListener before starting the request.
 */
package com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds;

import app.ads.BannerAdListener;
import app.ads.AdManager;

import ads.TypedAdListener;
import ads.NativeAdManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.wellalia.cutebabypic.babystickers.R;
import ads.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdView extends RelativeLayout {


    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Initialize Layout
        View.inflate(getContext(), R.layout.item_ad_shimmer, this);
    }


    public static void loadBannerAd(Activity activity, String adId, AdCallback adLoaderListener) {


        // get ad manager instances
         NativeAdManager.getInstance();
        AdManager admobAd = AdManager.getInstance();
        // wrap the caller's listener
        TypedAdListener bannerAdListener = new TypedAdListener(adLoaderListener, 0);


        FrameLayout adLayout = activity.findViewById(R.id.adFrame);
        ShimmerFrameLayout shimmerLayout = activity.findViewById(R.id.shimmerLayout);
        // This runs outside the try, so the shimmer becomes visible before any ad setup can fail.
        shimmerLayout.setVisibility(View.VISIBLE);


        try {

            AdView adView = new AdView(activity);
            adView.setAdUnitId(adId);
            adLayout.addView(adView);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts the screen width to dp for the adaptive size. For example, 1080 px at
            // density 2.625 gives 411 dp.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

            int height = adSize.getHeight();
            ViewGroup.LayoutParams layoutParams = shimmerLayout.getLayoutParams();
            // Converts the banner's dp height to pixels, rounding to the nearest value. For
            // example, 60 dp × 2.625 = 157.5, and adding 0.5 gives 158 px. This uses the system
            // display metrics, not the activity's.
            int heightPx = (int) ((height * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            layoutParams.height = heightPx;

            adView.setAdSize(adSize);

            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            adView.setAdListener(new BannerAdListener(admobAd, bannerAdListener, adLayout, shimmerLayout, adView, adId));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
