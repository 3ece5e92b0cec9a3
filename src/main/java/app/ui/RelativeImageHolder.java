/*
 * Keeps a row's image and its RelativeLayout container, which both stay null until assigned after
 * construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RelativeImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public RelativeLayout container;

    public RelativeImageHolder(View view) {
        super(view);
    }
}
