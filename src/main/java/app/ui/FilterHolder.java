/*
 * Holds the three views of one filter cell; its fields start null and are filled by
 * MultiTypeAdapter right after construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class FilterHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView image;
    public ImageView overlay;

    public FilterHolder(View view) {
        super(view);
    }
}
