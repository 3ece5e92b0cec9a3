package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

/**
 * Card, image and progress views. All fields stay null until assigned.
 */
public final class CardImageProgressHolder extends o0_2 {
    public CardView card;
    public ImageView image;
    public ProgressBar progress;

    public CardImageProgressHolder(View view) {
        super(view);
    }
}
