package com.wellalia.cutebabypic.babystickers.activities;

/**
 * Click owner of the home screen's frame category and collage lists; the lists' item clicks read
 * the activity from it.
 */
public final class MainActivityCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
