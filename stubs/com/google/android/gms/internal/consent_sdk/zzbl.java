// Stand-in for com.google.android.gms.internal.consent_sdk.zzbl, the form-loaded listener of the
// User Messaging Platform SDK (user-messaging-platform), which is not served. The stand-in never
// loads a form, so this listener is never called.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbl {
    public final Activity activity;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
