package com.wellalia.cutebabypic.babystickers.activities;

/**
 * Holds a MainActivity reference set once in the constructor.
 */
public final class MainActivityRef {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
