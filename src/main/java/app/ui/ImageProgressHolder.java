package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Holder for ThumbnailAdapter's default view type. Its root view takes the clicks.
 */
public final class ImageProgressHolder extends o0_2 {
    public ImageView image;
    public ProgressBar progress;

    public ImageProgressHolder(View view) {
        super(view);
    }
}
