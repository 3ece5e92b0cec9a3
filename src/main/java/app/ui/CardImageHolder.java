package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

/**
 * Holder for ThumbnailAdapter view type 1. Its fields are set after construction.
 */
public final class CardImageHolder extends o0_2 {
    public CardView card;
    public ImageView image;
    public ProgressBar progress;

    public CardImageHolder(View view) {
        super(view);
    }
}
