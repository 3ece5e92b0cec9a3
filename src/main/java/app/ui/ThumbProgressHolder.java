/*
 * Keeps a row's image and progress bar. The constructor sets only the item view, so both start
 * null until assigned.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ThumbProgressHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ProgressBar progress;

    public ThumbProgressHolder(View view) {
        super(view);
    }
}
