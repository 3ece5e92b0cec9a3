package ads;

import errors.AdFailure;

/**
 * What a screen hears back from an ad request. onAdLoadFailed() reports a failed load,
 * onAdShowFailed() a failed show, and onContinue() that the flow may go on (the ad closed or none
 * was shown). Every method does nothing unless overridden, so a plain instance ignores all three.
 */
public class AdCallback {

    /** The ad failed to load. */
    public void onAdLoadFailed() {
    }

    /** The ad failed to show. */
    public void onAdShowFailed(AdFailure failure) {
    }

    /** The flow goes on. */
    public void onContinue() {
    }
}
