package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Image and container views, null until assigned after construction.
 */
public final class RelativeImageHolder extends o0_2 {
    public ImageView image;
    public RelativeLayout container;

    public RelativeImageHolder(View view) {
        super(view);
    }
}
