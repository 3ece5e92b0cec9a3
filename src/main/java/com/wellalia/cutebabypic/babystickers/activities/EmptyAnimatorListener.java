/*
 * An animator listener that keeps all of the adapter's empty default callbacks.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    public EmptyAnimatorListener() {
    }
}
