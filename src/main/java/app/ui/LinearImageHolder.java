/*
 * Keeps a row's image, LinearLayout container and progress bar. The constructor sets only the item
 * view, so each field starts null until assigned.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class LinearImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public LinearLayout container;
    public ProgressBar progress;

    public LinearImageHolder(View view) {
        super(view);
    }
}
