package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Bitmap;

import engine.LoadException;
import requests.ImageRequestListener;
import sources.ImageDataSource;
import targets.ImageTarget;

/**
 * Both callbacks do nothing except return false. The caller's handling of that value decides what
 * happens to the load.
 */
public final class ImageLoadListener2 implements ImageRequestListener {
    public ImageLoadListener2() {
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, ImageTarget target, ImageDataSource dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        return false;
    }

    @Override
    public final boolean onLoadFailed(LoadException exception, Object obj, ImageTarget target, boolean z) {
        return false;
    }
}
