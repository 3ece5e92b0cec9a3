/*
 * Shows the image paths held in items as a grid of square cards, loading each one with Glide and
 * attaching two click listeners per cell. Tapping the picture opens a preview and tapping the
 * border opens a delete dialog. No constructor assigns the public fields, so context, items and
 * listener must be set before the RecyclerView asks for counts or views, and listener must be a
 * CreationActivity for the click handlers' casts to succeed. The dialog field is written by
 * GalleryClickListener and read by the cancel and delete handlers.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import listeners.ImageItemListener;
import utils.AppUtils;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public Context context;
    public Dialog dialog;
    public ArrayList items;
    public ImageItemListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131492918, viewGroup, false);
        ImageHolder imageHolder = new ImageHolder(view);
        CardView card = (CardView) view.findViewById(2131296468);
        imageHolder.image = (ImageView) view.findViewById(2131296618);
        imageHolder.border = (ImageView) view.findViewById(2131296606);
        // Square cell sized from half the screen width
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) card.getLayoutParams();
        // Example: with AppUtils.screenWidth at 1080, each card is 1080 / 2 - 20 = 520 px in both
        // width and height.
        layoutParams.width = layoutParams.height = AppUtils.screenWidth / 2 - 20;
        layoutParams.bottomMargin = 20;
        return imageHolder;
    }

    /**
     * Listeners are recreated on every bind, so each one carries the position the holder is bound
     * to now; mode 0 on the image previews and mode 1 on the border deletes.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ((RequestBuilder) Glide.with(this.context).load(((FolderImages) this.items.get(n)).getPicturePath()).thumbnail(1.0f).placeholder(2131165482)).into(((ImageHolder) viewHolder).image);
        ((ImageHolder) viewHolder).image.setOnClickListener(new GalleryClickListener(this, n, 0));
        ((ImageHolder) viewHolder).border.setOnClickListener(new GalleryClickListener(this, n, 1));
    }
}
