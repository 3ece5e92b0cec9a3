/*
 * An animation end listener for the square screen. In both modes it runs the adapter's empty
 * onAnimationEnd and reads the activity's stickerTag into a local.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SquareAnimationEndListener extends AnimatorListenerAdapter {
    public final SquareActivity activity;
    /**
     * Selects a branch, but the two branches run identical steps.
     */
    public final int mode;

    public SquareAnimationEndListener(SquareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(mode) {
            case 0: {
                super.onAnimationEnd(animator);
                String tag = activity.stickerTag;
                break;
            }
            default: {
                super.onAnimationEnd(animator);
                String tag = activity.stickerTag;
                break;
            }
        }
    }
}
