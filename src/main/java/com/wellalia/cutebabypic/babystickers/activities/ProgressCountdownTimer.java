/*
 * Drives a progress bar for up to five seconds with one tick per second. Each tick bumps the
 * activity's shared counter and sets the bar to counter × 5, so counters 1, 2 and 3 show 5, 10 and
 * 15. Updates stop once the bar passes 90.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

public final class ProgressCountdownTimer extends CountDownTimer {

    public final AutoCutActivity activity;
    public final ProgressBar progressBar;

    public ProgressCountdownTimer(AutoCutActivity activity, ProgressBar progressBar) {
        super(5000, 1000L);
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millis) {
        AutoCutActivity act = activity;
        act.counter++;
        if (progressBar.getProgress() <= 90) {
            progressBar.setProgress(act.counter * 5);
        }
    }
}
