package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Overlay row of MultiTypeAdapter (view type 2): image, selection container and progress bar.
 * GlideCallback type 3 casts its owner to this class.
 */
public final class OverlayHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public LinearLayout container;
    public ProgressBar progress;

    public OverlayHolder(View view) {
        super(view);
    }
}
