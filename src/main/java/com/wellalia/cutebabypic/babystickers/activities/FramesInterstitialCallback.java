package com.wellalia.cutebabypic.babystickers.activities;

import ads.interstitial.ImageRequestTask;

/**
 * Typed callback; target is cast by type. Type 0 runs after the home screen's interstitial for
 * the create entry and opens the frame categories.
 */
public final class FramesInterstitialCallback implements ImageRequestTask {
    public final Object target;
    public final int type;

    public FramesInterstitialCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0:
                ((MainMenuClickListener) target).activity.requestFramesPermissions();
                return;
            default:
                return;
        }
    }
}
