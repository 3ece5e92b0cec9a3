package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.List;

/**
 * Starts the ads SDK off the main thread. Kind 0 is the only kind; the list is the ad
 * configuration's, kept for the SDK.
 */
public final class AdInitializer implements Runnable {
    public final int kind;
    public final Context context;
    public final List adUnits;

    public AdInitializer(int kind, Context context, List adUnits) {
        this.kind = kind;
        this.context = context;
        this.adUnits = adUnits;
    }

    @Override
    public void run() {
        MobileAds.initialize(context);
    }
}
