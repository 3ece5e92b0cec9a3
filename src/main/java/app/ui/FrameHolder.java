/*
 * Holds the thumbnail image and loading spinner of one frame row; FrameAdapter mode 1 assigns
 * both, and GlideCallback type 2 toggles the spinner.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class FrameHolder extends RecyclerView.ViewHolder {
	public ImageView image;
	public ProgressBar progress;

    public FrameHolder(View view) {
        super(view);
    }
}
