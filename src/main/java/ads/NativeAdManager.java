package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.wellalia.cutebabypic.babystickers.R;

import admodel.InterstitialHolder;
import admodel.NativeAdWrapper;
import app.ads.AdManager;

/**
 * Starts interstitial loads into holders and puts loaded native ads on screen.
 */
public final class NativeAdManager {
    private static NativeAdManager instance;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /**
     * Returns an empty holder at once; the interstitial is put into it when the load completes, and
     * a failed load leaves it empty.
     */
    public static InterstitialHolder loadInterstitial(Context context, String adUnitId) {
        InterstitialHolder holder = new InterstitialHolder();
        AdManager.loadInterstitial(context, adUnitId, new TypedAdListener(holder, 1));
        return holder;
    }

    /**
     * Inflates the wrapper's layout, fills its headline, body and call-to-action texts where the
     * layout has them, and swaps the loading placeholder for the filled container.
     */
    public static void showNativeAd(Activity activity, NativeAdWrapper wrapper, FrameLayout container, FrameLayout placeholder) {
        NativeAd nativeAd = wrapper.nativeAd;
        View adView = LayoutInflater.from(activity).inflate(wrapper.layoutId, null);
        setText(adView, R.id.ad_headline, nativeAd.getHeadline());
        setText(adView, R.id.ad_body, nativeAd.getBody());
        setText(adView, R.id.ad_call_to_action, nativeAd.getCallToAction());
        if (placeholder instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) placeholder).stopShimmer();
        }
        placeholder.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(adView);
    }

    private static void setText(View adView, int id, String text) {
        View view = adView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
