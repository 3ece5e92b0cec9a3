// Stand-in for com.google.android.gms.internal.consent_sdk.zzbm, the form-load-failure listener of
// the User Messaging Platform SDK (user-messaging-platform), which is not served.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbm {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbm(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    /** Without a form the flow ends as if the form had been dismissed with that error. */
    public void onConsentFormLoadFailure(FormError formError) {
        listener.onConsentFormDismissed(formError);
    }
}
