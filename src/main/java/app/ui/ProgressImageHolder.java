package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Holder used by FrameAdapter mode 0. GlideCallback type 1 toggles its progress bar.
 */
public final class ProgressImageHolder extends o0_2 {
	
	public ImageView image;
	public ProgressBar progress;

    public ProgressImageHolder(View view) {
        super(view);
    }
}
