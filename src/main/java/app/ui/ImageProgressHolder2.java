package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Holder with image, progress bar and container. GlideCallback type 0 casts its owner to this
 * class.
 */
public final class ImageProgressHolder2 extends o0_2 {
    public ImageView image;
    public ProgressBar progress;
    public LinearLayout container;

    public ImageProgressHolder2(View view) {
        super(view);
    }
}
