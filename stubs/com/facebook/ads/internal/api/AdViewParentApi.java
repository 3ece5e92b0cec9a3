// Stand-in for com.facebook.ads.internal.api.AdViewParentApi of the Audience Network SDK
// (audience-network-sdk), which is not served: how the SDK's banner hands configuration changes to
// its parent view.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
