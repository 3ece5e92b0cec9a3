// Stand-in for com.google.android.gms.internal.consent_sdk.zza, the entry point inside the User
// Messaging Platform SDK (user-messaging-platform), which is not served. Consent is reported as not
// required: ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class zza {
    private static final zza INSTANCE = new zza();

    private zza() {
    }

    public static zza zza(Context context) {
        return INSTANCE;
    }

    /** The consent information: consent is not required, so ads can be requested. */
    public ConsentInformation zzb() {
        return () -> true;
    }

    /** The consent form loader. */
    public zzbn zzc() {
        return new zzbn();
    }
}
