package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Image, container and progress views, null until assigned after construction.
 */
public final class LinearImageHolder extends o0_2 {
    public ImageView image;
    public LinearLayout container;
    public ProgressBar progress;

    public LinearImageHolder(View view) {
        super(view);
    }
}
