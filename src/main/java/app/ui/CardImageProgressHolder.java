/*
 * Keeps references to a RecyclerView row's card view, image and progress bar. The constructor only
 * passes the view up, so every field starts null until assigned.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

public final class CardImageProgressHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView image;
    public ProgressBar progress;

    public CardImageProgressHolder(View view) {
        super(view);
    }
}
