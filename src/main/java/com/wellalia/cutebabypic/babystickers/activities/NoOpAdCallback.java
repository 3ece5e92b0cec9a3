package com.wellalia.cutebabypic.babystickers.activities;

import ads.AdCallback;

/**
 * Banner callback of the screens that do nothing about the banner's outcome: every event is
 * ignored.
 */
public final class NoOpAdCallback extends AdCallback {
    public NoOpAdCallback() {
    }
}
