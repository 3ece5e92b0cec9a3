package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row for one layer. LayerClickListener swaps the lockIcon and visibilityIcon drawables as the
 * layer's state changes.
 */
public final class LayerHolder extends o0_2 {
    public ImageView visibilityIcon;
    public ImageView image;
    public TextView text;
    public ImageView lockIcon;

    public LayerHolder(View view) {
        super(view);
    }
}
