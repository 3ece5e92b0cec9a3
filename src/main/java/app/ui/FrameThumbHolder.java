/*
 * Holds an image, a loading spinner and a container for one thumbnail row; the creating adapter
 * assigns the fields, and GlideCallback type 0 toggles the spinner.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class FrameThumbHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ProgressBar progress;
    public LinearLayout container;

    public FrameThumbHolder(View view) {
        super(view);
    }
}
