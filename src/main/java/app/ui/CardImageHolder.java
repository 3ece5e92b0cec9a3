/*
 * Holds a row's card, image and progress bar, which ThumbnailAdapter's view type 1 assigns right
 * after inflating the cw__iw_ layout.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

public final class CardImageHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public ImageView image;
    public ProgressBar progress;

    public CardImageHolder(View view) {
        super(view);
    }
}
