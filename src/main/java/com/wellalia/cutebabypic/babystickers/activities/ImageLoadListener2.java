package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks do nothing except return false. The caller's handling of that value decides what
 * happens to the load.
 */
public final class ImageLoadListener2 implements RequestListener {
    public ImageLoadListener2() {
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean z) {
        return false;
    }
}
