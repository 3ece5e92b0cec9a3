package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Holder used by FrameAdapter mode 1. GlideCallback type 2 toggles its progress bar.
 */
public final class FrameHolder extends o0_2 {
	public ImageView image;
	public ProgressBar progress;

    public FrameHolder(View view) {
        super(view);
    }
}
