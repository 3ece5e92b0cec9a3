package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import ads.AdCallback;

/**
 * Ad callback for a screen's ad area; type 1 hides the area when its native ad fails to load.
 */
public final class LayoutVisibilityCallback extends AdCallback {
    public final View layout;
    public final int type;

    public LayoutVisibilityCallback(View layout, int type) {
        this.layout = layout;
        this.type = type;
    }

    @Override
    public void onAdLoadFailed() {
        switch (type) {
            case 1:
                layout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
