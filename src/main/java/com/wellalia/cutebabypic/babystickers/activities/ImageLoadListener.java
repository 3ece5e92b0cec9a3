/*
 * Glide request listener bound to an EditActivity; both callbacks only change the activity's
 * loadingBar visibility and never consume the event.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the editor's loading bar once an image load ends, whether it failed or succeeded. Every
 * mode acts the same.
 */
public final class ImageLoadListener implements RequestListener {
    public final int mode;
    public final EditActivity activity;

    public ImageLoadListener(EditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                activity.loadingBar.setVisibility(View.GONE);
                // Returning false lets Glide go on with its own handling, so the target still gets
                // its failure callback and any error placeholder.
                return false;
            case 1:
                activity.loadingBar.setVisibility(View.GONE);
                return false;
            default:
                activity.loadingBar.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                   boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                activity.loadingBar.setVisibility(View.GONE);
                // Returning false lets Glide deliver the resource to the target as usual; only the
                // loading bar is touched here.
                return false;
            case 1:
                activity.loadingBar.setVisibility(View.GONE);
                return false;
            default:
                activity.loadingBar.setVisibility(View.GONE);
                return false;
        }
    }

}
