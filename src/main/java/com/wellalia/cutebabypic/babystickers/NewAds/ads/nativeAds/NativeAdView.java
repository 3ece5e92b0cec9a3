/*
 * A relative layout that stacks an ad container under an optional shimmer placeholder, then asks
 * the shared ad manager to load a native ad into them. The constructor reads a custom ad layout id
 * and a loading layout id from XML attributes, adds the container first and the placeholder after
 * it so the placeholder draws on top. loadAd fills in default layouts when none were set, then
 * hands the container, placeholder, callback and layout id to a NativeAdListener that the ad
 * manager calls back.
 */
package com.wellalia.cutebabypic.babystickers.NewAds.ads.nativeAds;

import app.ads.AdManager;

import ads.NativeAdManager;

import ads.NativeAdListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.wellalia.cutebabypic.babystickers.R;

public class NativeAdView extends RelativeLayout {
    public final FrameLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;
    public int customLayoutId = 0;

    /**
     * Defaults apply only when nothing was set, so a layout given in XML or through the setters
     * wins; the listener receives whatever shimmerLayout holds at the moment of the call.
     */
    public final void loadAd(Activity activity, String adId, AdCallback callback) {
        if (shimmerLayout == null) {
            setLayoutLoading(R.layout.native_ad_loading);
        }
        if (customLayoutId == 0) {
            customLayoutId = R.layout.native_ad_custom;
            setLayoutCustomNativeAd(R.layout.native_ad_custom);
        }
        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        AdManager.getInstance().loadNativeAd(activity, adId,
                new NativeAdListener(nativeAdManager, callback, customLayoutId, activity, adContainer, shimmerLayout));
    }

    public void setLayoutCustomNativeAd(int layoutId) {
        customLayoutId = layoutId;
    }

    public void setLayoutLoading(int layoutId) {
        // Inflated with no parent, so the addView call is what attaches it; an earlier placeholder
        // is not removed.
        shimmerLayout = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(layoutId, null);
        addView(shimmerLayout);
    }



    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A missing attribute yields 0 from getResourceId, which loadAd treats as unset and
        // replaces with the default layout.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0);
        customLayoutId = a.getResourceId(0, 0);
        int loadingLayoutId = a.getResourceId(1, 0);
        a.recycle();
        if (loadingLayoutId != 0) {
            shimmerLayout = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(loadingLayoutId, null);
        }

        adContainer = new FrameLayout(getContext());
        addView(adContainer);

        if (shimmerLayout != null) {
            addView(shimmerLayout);
        }
    }

}
