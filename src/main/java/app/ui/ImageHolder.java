/*
 * View holder for a gallery cell; GalleryAdapter assigns both image views right after constructing
 * it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView border;
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
