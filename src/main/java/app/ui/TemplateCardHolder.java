package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for ThumbnailAdapter view type 0: a card with the template thumbnail and its progress
 * bar. GlideCallback type 4 casts its owner to this class.
 */
public final class TemplateCardHolder extends RecyclerView.ViewHolder {
    public CardView card;
    public ImageView image;
    public ProgressBar progress;

    public TemplateCardHolder(View view) {
        super(view);
    }
}
