// Stand-in for com.google.android.gms.internal.consent_sdk.zzbn, the consent form loader of the
// User Messaging Platform SDK (user-messaging-platform), which is not served.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzbn {
    /**
     * Consent is not required, so there is no form to load: the failure listener hears so at once
     * (code 3 is the SDK's INVALID_OPERATION).
     */
    public void zzb(zzbl onLoaded, zzbm onFailed) {
        onFailed.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
    }
}
