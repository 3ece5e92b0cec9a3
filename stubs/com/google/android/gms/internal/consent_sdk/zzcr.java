// Stand-in for com.google.android.gms.internal.consent_sdk.zzcr of the User Messaging Platform SDK
// (user-messaging-platform), which is not served: the SDK's thread check before a form load, which
// the stand-in, loading no form, does not need.
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    public static void zza() {
    }
}
