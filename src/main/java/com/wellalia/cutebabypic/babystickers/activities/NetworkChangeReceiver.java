/*
 * Reacts to connectivity broadcasts by revealing the host screen's content and reloading data it
 * still lacks. The mode picks the host type: 0 casts activity to AutoCutSelection and every other
 * value casts it to MainActivity. The instance passed in must therefore be of that subclass. The
 * device counts as online when Wi-Fi or mobile reports available and AdManager.isOnline agrees;
 * offline broadcasts change nothing. Exceptions inside the checks and reloads are caught and
 * dropped.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import ads.interstitial.AdManager;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Starts true and is cleared on the first broadcast; nothing else in this class reads it.
     */
    public boolean firstCheck = true;
    public final LanguageActivity activity;
    public final int mode;

    public NetworkChangeReceiver(LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // On a network change broadcast: once online, show the content and reload what is still empty.
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                AutoCutSelection hostActivity = (AutoCutSelection) this.activity;
                try {
                    if (this.firstCheck) {
                        this.firstCheck = false;
                    }
                    // "connectivity" is Context.CONNECTIVITY_SERVICE. Types 1 and 0 are TYPE_WIFI
                    // and TYPE_MOBILE. A null result for an unsupported type throws inside the try
                    // and ends up in the catch.
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo networkInfo = cm.getNetworkInfo(1);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(0);
                    if ((networkInfo.isAvailable() || mobileInfo.isAvailable()) && AdManager.isOnline(context)) {
                        hostActivity.offlineLayout.setVisibility(View.GONE);
                        hostActivity.onlineLayout.setVisibility(View.VISIBLE);
                        // Fetching only while items is empty means later broadcasts do not reload
                        // data that is already present.
                        if (hostActivity.items.isEmpty()) {
                            hostActivity.fetchAutoCutData(hostActivity);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            default:
                boolean adDisabled;
                try {
                    if (this.firstCheck) {
                        this.firstCheck = false;
                    }
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo networkInfo2 = cm.getNetworkInfo(1);
                    NetworkInfo mobileInfo2 = cm.getNetworkInfo(0);
                    if ((!networkInfo2.isAvailable() && !mobileInfo2.isAvailable()) || !AdManager.isOnline(context)) {
                        return;
                    }
                    // adDisabled is read inside the connectivity try, so a failure there skips all
                    // the host updates below.
                    adDisabled = AdManager.adDisabled;
                } catch (Exception e3) {
                    e3.getMessage();
                    return;
                }
                MainActivity hostActivity2 = (MainActivity) this.activity;
                try {
                    // Featured collages are fetched on every online broadcast unless ads are
                    // disabled, while the two lists below are fetched only when empty.
                    if (!adDisabled) {
                        hostActivity2.fetchFeaturedCollages(hostActivity2);
                    }
                    hostActivity2.loadingLayout.setVisibility(View.GONE);
                    hostActivity2.contentLayout.setVisibility(View.VISIBLE);
                    // Each list is checked on its own, so only the missing one is reloaded.
                    if (hostActivity2.collageDataList.isEmpty()) {
                        hostActivity2.fetchAutoCutData(hostActivity2);
                    }
                    if (hostActivity2.frameDataList.isEmpty()) {
                        hostActivity2.fetchFrameData(hostActivity2);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    return;
                }
        }
    }
}
