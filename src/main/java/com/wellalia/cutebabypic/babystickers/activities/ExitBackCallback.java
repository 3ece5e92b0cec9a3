package com.wellalia.cutebabypic.babystickers.activities;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the exit screen, and its "no" button, close the exit screen and return home.
 */
public final class ExitBackCallback extends OnBackPressedCallback {
    public final ExitActivity activity;

    public ExitBackCallback(ExitActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
