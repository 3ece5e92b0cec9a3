/*
 * Callback created by AdManager.showInterstitial and passed inside a retry listener; on continue
 * it records that an interstitial was handled and releases the waiting task. Modes 0 and 1 mark
 * the first-show and repeat paths, but both callbacks act the same for either mode.
 */
package ads.interstitial;

import errors.AdFailure;

import ads.AdCallback;
import com.google.android.gms.ads.AdError;

public final class AdResultHandler extends AdCallback {
    /**
     * May be null; onContinue checks for that before calling onComplete.
     */
    public final ImageRequestTask callback;
    public final int mode;

    public AdResultHandler(ImageRequestTask imageRequestTask, int i) {
        super();
        this.mode = i;
        this.callback = imageRequestTask;
    }

    /**
     * Only reads the AdError message, or checks the message string when no AdError is present;
     * adShown and the task are left to onContinue.
     */
    @Override
    public final void onAdShowFailed(AdFailure adFailure) {
        switch (this.mode) {
            case 0:
                Object error = adFailure.error;
                if (error != null) {
                    ((AdError) error).getMessage();
                    return;
                } else {
                    ((String) adFailure.message).isEmpty();
                    return;
                }
            default:
                Object otherError = adFailure.error;
                if (otherError != null) {
                    ((AdError) otherError).getMessage();
                    return;
                } else {
                    ((String) adFailure.message).isEmpty();
                    return;
                }
        }
    }

    /**
     * Sets AdManager.adShown before completing the task, so a showInterstitial call made from
     * onComplete already takes the repeat branch.
     */
    @Override
    public final void onContinue() {
        switch (this.mode) {
            case 0:
                AdManager.adShown = true;
                ImageRequestTask task = this.callback;
                if (task != null) {
                    task.onComplete();
                }
                return;
            default:
                AdManager.adShown = true;
                ImageRequestTask otherTask = this.callback;
                if (otherTask != null) {
                    otherTask.onComplete();
                    return;
                }
                return;
        }
    }
}
