package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Image and progress views, null until assigned after construction.
 */
public final class ThumbProgressHolder extends o0_2 {
    public ImageView image;
    public ProgressBar progress;

    public ThumbProgressHolder(View view) {
        super(view);
    }
}
