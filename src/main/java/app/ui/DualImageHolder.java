/*
 * Keeps a RecyclerView row's left and right image views, which both stay null until assigned after
 * construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class DualImageHolder extends RecyclerView.ViewHolder {
    public ImageView leftImage;
    public ImageView rightImage;

    public DualImageHolder(View view) {
        super(view);
    }
}
