/*
 * Holds a MainActivity reference, set once in the constructor; it has no behaviour of its own.
 */
package com.wellalia.cutebabypic.babystickers.activities;

public final class MainActivityWrapper {
    public final MainActivity activity;

    public MainActivityWrapper(MainActivity activity) {
        this.activity = activity;
    }
}
