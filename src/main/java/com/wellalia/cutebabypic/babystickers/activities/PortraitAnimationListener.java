/*
 * Listens for the end of an animation for a PortraitActivity. The mode chosen at construction
 * picks a branch in onAnimationEnd, and both branches pass the event on to the
 * AnimatorListenerAdapter superclass and then return.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PortraitAnimationListener extends AnimatorListenerAdapter {
    /**
     * Picks the switch branch in onAnimationEnd: 0 has its own case and any other value takes the
     * default.
     */
    public final int mode;
    public final  PortraitActivity activity;

    public PortraitAnimationListener(PortraitActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {

          case 0: {
                final PortraitActivity activity = this.activity;
                super.onAnimationEnd(animator);
                String TAG = activity.defaultFontToken;
                return;


            }
           default: {
                final PortraitActivity activity = this.activity;
                super.onAnimationEnd(animator);
                String TAG = activity.defaultFontToken;
                return;
           }

        }
    }
}
