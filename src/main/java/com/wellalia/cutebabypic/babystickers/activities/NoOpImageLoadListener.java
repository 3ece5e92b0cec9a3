/*
 * A Glide request listener that observes nothing. Both callbacks return false, so Glide keeps its
 * default handling: it sets the loaded image on the target or applies the error placeholder.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NoOpImageLoadListener implements RequestListener {
    public NoOpImageLoadListener() {
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
