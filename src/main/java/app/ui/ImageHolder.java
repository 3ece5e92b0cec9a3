package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;

/**
 * Gallery cell holder. Its fields start null and are filled by GalleryAdapter.
 */
public final class ImageHolder extends o0_2 {
    public ImageView border;
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
