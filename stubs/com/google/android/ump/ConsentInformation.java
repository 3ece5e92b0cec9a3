// Stand-in for com.google.android.ump.ConsentInformation of the User Messaging Platform SDK
// (user-messaging-platform), which is not served.
package com.google.android.ump;

public interface ConsentInformation {
    /** True when consent has been given or is not required. */
    boolean canRequestAds();

    /** Told that the consent information was brought up to date. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
