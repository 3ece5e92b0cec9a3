// Stand-in for com.facebook.ads.AdView of the Audience Network SDK (audience-network-sdk), which is
// not served: a plain empty banner view that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Runs the view's own configuration-change handling for the SDK's parent callback. */
    public static void access$001(AdView adView, Configuration configuration) {
        adView.onConfigurationChanged(configuration);
    }
}
