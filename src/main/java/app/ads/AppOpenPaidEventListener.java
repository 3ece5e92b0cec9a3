/*
 * Logs the revenue reported for a loaded app-open ad through AdEventLogger. The log carries the
 * application context, reached through the load callback's owner, the ad's unit id and the
 * mediation adapter class name from its response info. AppOpenLoadCallback creates one listener
 * per loaded ad, with type 0 for the primary slot and 1 for the secondary.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.AdEventLogger;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AppOpenLoadCallback manager;
    public final AppOpenAd ad;
    public final int type;
    public AppOpenPaidEventListener(AppOpenLoadCallback manager, AppOpenAd ad, int type) {
        this.type = type;
        this.manager = manager;
        this.ad = ad;
    }

    public void onPaidEvent(AdValue adValue) {
        Context context;
        AppOpenAd appOpenAd;

        // Both branches log the same values, so type does not change what is recorded.
        switch (this.type) {
            case 0:
                context = this.manager.owner.application.getApplicationContext();
                appOpenAd = this.ad;
                AdEventLogger.logPaidEvent(context, adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName());
                break;
            default:
                context = this.manager.owner.application.getApplicationContext();
                appOpenAd = this.ad;
                AdEventLogger.logPaidEvent(context, adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName());
                break;
        }
    }
}
