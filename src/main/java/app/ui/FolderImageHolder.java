/*
 * Holds the image and container views of one folder-image row; FolderImagesAdapter assigns both
 * fields after constructing it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class FolderImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public LinearLayout container;

    public FolderImageHolder(View view) {
        super(view);
    }
}
