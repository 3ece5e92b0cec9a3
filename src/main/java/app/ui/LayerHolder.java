/*
 * Holds the views of one layer row: a thumbnail, a label, and the visibility and lock icons that
 * LayerClickListener swaps when they are tapped.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LayerHolder extends RecyclerView.ViewHolder {
    public ImageView visibilityIcon;
    public ImageView image;
    public TextView text;
    public ImageView lockIcon;

    public LayerHolder(View view) {
        super(view);
    }
}
