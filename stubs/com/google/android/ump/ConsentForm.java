// Stand-in for com.google.android.ump.ConsentForm of the User Messaging Platform SDK
// (user-messaging-platform), which is not served. Only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed normally or was not needed. */
        void onConsentFormDismissed(FormError formError);
    }
}
