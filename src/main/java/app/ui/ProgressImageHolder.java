/*
 * Holds an image and its loading spinner for one row; FrameAdapter mode 0 fills both, and
 * GlideCallback type 1 shows or hides the spinner.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ProgressImageHolder extends RecyclerView.ViewHolder {
	
	public ImageView image;
	public ProgressBar progress;

    public ProgressImageHolder(View view) {
        super(view);
    }
}
