package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;
import android.widget.RelativeLayout;

import ads.AdCallback;

import errors.AdFailure;

// Helper: hides a RelativeLayout container on either callback, whatever the mode.
public final class LayoutHider extends AdCallback {

    /**
     * Every mode, listed or not, reaches the same branch; View.GONE makes the layout stop
     * taking space.
     */
    public final int mode;
    public final RelativeLayout layout;

    public LayoutHider(RelativeLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onAdLoadFailed() {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                layout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAdShowFailed(AdFailure loadAdError) {
        // Identical to onAdLoadFailed(); the failure argument is never read.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                layout.setVisibility(View.GONE);
                return;
        }
    }
}
