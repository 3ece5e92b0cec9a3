package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

/**
 * Records ad clicks and ad revenue. Revenue is added up in "dd_ad_pref" under
 * KEY_CURRENT_TOTAL_REVENUE_001_AD, which MyApplication reads at start; each time the total
 * reaches 0.01 it is reported once and starts again from 0.
 */
public final class AdEventLogger {
    private static final String TAG = "AdEventLogger";
    private static final String PREFS = "dd_ad_pref";
    private static final String KEY_TOTAL = "KEY_CURRENT_TOTAL_REVENUE_001_AD";

    private AdEventLogger() {
    }

    public static void logAdClick(Context context, String adUnitId) {
        Log.d(TAG, "event_user_click_ads ad_unit_id=" + adUnitId);
    }

    /** Example: 1,000 micros add 0.001 to the total, so the tenth such event reports 0.01. */
    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String adapterClassName) {
        float revenue = adValue.getValueMicros() / 1000000f;
        Log.d(TAG, "paid_ad_impression value=" + revenue + " currency=" + adValue.getCurrencyCode()
                + " ad_unit_id=" + adUnitId + " network=" + adapterClassName);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        float total = prefs.getFloat(KEY_TOTAL, 0f) + revenue;
        if (total >= 0.01f) {
            Log.d(TAG, "Total_Ads_Revenue_001 value=" + total);
            total = 0f;
        }
        prefs.edit().putFloat(KEY_TOTAL, total).apply();
    }
}
