// Stand-in for facebook-core's FetchedAppSettings, whose field form the code reads.
package com.facebook.internal;

/** App settings fetched from the server; g tells whether the feature is on. */
public class t_2 {
    public final boolean g;

    public t_2(boolean g) {
        this.g = g;
    }
}
