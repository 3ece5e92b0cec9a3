/*
 * Listens to Glide image loads for many kinds of row holder and for two activities. The integer
 * type given at construction says what class owner is, and each callback casts owner to match. On
 * failure, types 0 to 9 make the spinner visible, and types 4 to 8 also turn off row clicks. Type
 * 10 does nothing on failure, and any other type shows a short toast on a SquareActivity. Every
 * path returns false, so Glide still applies its own error drawable or sets the loaded image into
 * the target. If the type code and the owner class disagree, the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.activities.PortraitActivity;
import com.wellalia.cutebabypic.babystickers.activities.SquareActivity;

public final class GlideCallback
        implements com.bumptech.glide.request.RequestListener {
    /**
     * Picks the owner's class and the reaction; FrameAdapter passes 1, 2, 6 or 8.
     */
    public final int type;
    /**
     * The holder or activity to update, stored as Object and cast in each branch according to
     * type.
     */
    public final Object owner;

    public GlideCallback(Object holder, int typ) {
        this.type = typ;
        this.owner = holder;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                ((FrameThumbHolder) this.owner).progress.setVisibility(View.VISIBLE);
                return false;
            case 1:
                ((ProgressImageHolder) this.owner).progress.setVisibility(View.VISIBLE);
                return false;
            case 2:
                ((FrameHolder) this.owner).progress.setVisibility(View.VISIBLE);
                return false;
            case 3:
                ((OverlayHolder) this.owner).progress.setVisibility(View.VISIBLE);
                return false;
            case 4:
                TemplateCardHolder templateCardHolder = (TemplateCardHolder) this.owner;
                templateCardHolder.progress.setVisibility(View.VISIBLE);
                // Clicks on itemView stay off after a failure; only a later successful load
                // through onResourceReady turns them back on.
                templateCardHolder.itemView.setClickable(false);
                return false;
            case 5:
                CardImageHolder cardImageHolder = (CardImageHolder) this.owner;
                cardImageHolder.progress.setVisibility(View.VISIBLE);
                cardImageHolder.itemView.setClickable(false);
                return false;
            case 6:
                CardImageProgressHolder cardImageProgressHolder = (CardImageProgressHolder) this.owner;
                cardImageProgressHolder.progress.setVisibility(View.VISIBLE);
                cardImageProgressHolder.itemView.setClickable(false);
                return false;
            case 7:
                ImageProgressHolder imageProgressHolder = (ImageProgressHolder) this.owner;
                imageProgressHolder.progress.setVisibility(View.VISIBLE);
                imageProgressHolder.itemView.setClickable(false);
                return false;
            case 8:
                ThumbProgressHolder thumbProgressHolder = (ThumbProgressHolder) this.owner;
                thumbProgressHolder.progress.setVisibility(View.VISIBLE);
                thumbProgressHolder.itemView.setClickable(false);
                return false;
            case 9:
                ((LinearImageHolder) this.owner).progress.setVisibility(View.VISIBLE);
                return false;
            case 10:
                return false;
            default:
                // Any type above 10, or a negative type, lands here and requires owner to be a
                // SquareActivity; the toast text comes from a string resource.
                SquareActivity activity = (SquareActivity) this.owner;
                Toast.makeText(activity, activity.getResources().getString(2131820842), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // On success the progress bar is hidden. Types 4 to 8 re-enable clicks,
        // undoing the disable done at bind time or on failure.
        switch (this.type) {
            case 0:
                ((FrameThumbHolder) this.owner).progress.setVisibility(View.GONE);
                return false;
            case 1:
                ((ProgressImageHolder) this.owner).progress.setVisibility(View.GONE);
                return false;
            case 2:
                ((FrameHolder) this.owner).progress.setVisibility(View.GONE);
                return false;
            case 3:
                ((OverlayHolder) this.owner).progress.setVisibility(View.GONE);
                return false;
            case 4:
                TemplateCardHolder templateCardHolder = (TemplateCardHolder) this.owner;
                templateCardHolder.progress.setVisibility(View.GONE);
                templateCardHolder.itemView.setClickable(true);
                return false;
            case 5:
                CardImageHolder cardImageHolder = (CardImageHolder) this.owner;
                cardImageHolder.progress.setVisibility(View.GONE);
                cardImageHolder.itemView.setClickable(true);
                return false;
            case 6:
                CardImageProgressHolder cardImageProgressHolder = (CardImageProgressHolder) this.owner;
                cardImageProgressHolder.progress.setVisibility(View.GONE);
                cardImageProgressHolder.itemView.setClickable(true);
                return false;
            case 7:
                ImageProgressHolder imageProgressHolder = (ImageProgressHolder) this.owner;
                imageProgressHolder.progress.setVisibility(View.GONE);
                imageProgressHolder.itemView.setClickable(true);
                return false;
            case 8:
                ThumbProgressHolder thumbProgressHolder = (ThumbProgressHolder) this.owner;
                thumbProgressHolder.progress.setVisibility(View.GONE);
                thumbProgressHolder.itemView.setClickable(true);
                return false;
            case 9:
                ((LinearImageHolder) this.owner).progress.setVisibility(View.GONE);
                return false;
            case 10:
                ((PortraitActivity) this.owner).getClass();
                return false;
            default:
                return false;
        }
    }
}
