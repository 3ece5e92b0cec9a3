package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;

/**
 * Two image views, both null until the creator assigns them.
 */
public final class DualImageHolder extends o0_2 {
    public ImageView leftImage;
    public ImageView rightImage;

    public DualImageHolder(View view) {
        super(view);
    }
}
