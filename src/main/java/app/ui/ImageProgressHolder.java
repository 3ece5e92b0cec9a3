/*
 * Keeps a row's image and progress bar, which ThumbnailAdapter's default view type fills right
 * after inflating the cw__vw layout.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageProgressHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ProgressBar progress;

    public ImageProgressHolder(View view) {
        super(view);
    }
}
