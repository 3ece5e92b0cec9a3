/*
 * Binds one of four item lists into a RecyclerView, chosen once per instance by viewType: 0 shows
 * FilterModel bitmaps under a tinted overlay, 1 shows frame thumbnails, 2 shows overlays with a
 * fixed "none" entry at position 0, and any other value shows sticker thumbnails.
 * onCreateViewHolder and onBindViewHolder switch on the same field, so the holder class created
 * always matches the cast in binding. Remote items are loaded by Glide from AppUtils.baseUrl plus
 * the item's path, with a progress bar shown and the holder handed to a GlideCallback. Each bind
 * marks the row at selectedPosition and attaches an ItemClickListener with the adapter, the
 * position and a mode number.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.wellalia.cutebabypic.babystickers.models.FilterModel;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameCat;
import com.wellalia.cutebabypic.babystickers.models.calls.overlay.OverlayCat;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.Stickercat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import listeners.ColorPickListener;

import utils.AppUtils;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime; the viewType argument of onCreateViewHolder is ignored in
     * favour of this field.
     */
    public final int viewType;
    public Context context;
    public ArrayList items;
    public ColorPickListener listener;
    /**
     * Row drawn as selected. The three-argument constructor sets -1, which selects none, while the
     * one-argument constructor leaves Java's default 0, which marks the first row.
     */
    public int selectedPosition;

    /**
     * Leaves context, items and listener null, so they must be assigned before the RecyclerView
     * counts or binds rows.
     */
    public MultiTypeAdapter(int n) {
        this.viewType = n;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        switch (this.viewType) {
            case 0: {
                FilterHolder filterHolder = (FilterHolder) viewHolder;
                filterHolder.container.setVisibility(View.GONE);
                // Holders are recycled, so both the selected and unselected visibility must be set
                // on every bind.
                if (this.selectedPosition == n) {
                    filterHolder.container.setVisibility(View.VISIBLE);
                } else {
                    filterHolder.container.setVisibility(View.GONE);
                }
                // Rows 0 to 16 draw the colour overlay at alpha 100 of 255, about 39% opaque, and
                // later rows draw it fully opaque. Example: n = 16 gives 100 and n = 17 gives 255.
                if (n > 16) {
                    filterHolder.overlay.setImageAlpha(255);
                } else {
                    filterHolder.overlay.setImageAlpha(100);
                }
                Glide.with(this.context).load(((FilterModel) this.items.get(n)).getBitmap()).into(filterHolder.image);
                // Color.parseColor throws IllegalArgumentException if the model's colour string is
                // not in a format it accepts, such as #RRGGBB.
                filterHolder.overlay.setBackgroundColor(Color.parseColor(((FilterModel) this.items.get(n)).getColor()));
                filterHolder.itemView.setOnClickListener(new ItemClickListener(this, n, 1));
                break;
            }
            case 1: {
                FrameThumbHolder frameThumbHolder = (FrameThumbHolder) viewHolder;
                frameThumbHolder.container.setVisibility(View.GONE);
                if (this.selectedPosition == n) {
                    frameThumbHolder.container.setVisibility(View.VISIBLE);
                } else {
                    frameThumbHolder.container.setVisibility(View.GONE);
                }
                frameThumbHolder.image.setPadding(0, 0, 0, 0);
                frameThumbHolder.progress.setVisibility(View.VISIBLE);
                // thumbnail(0.15f) first shows the image at 15% of its size while the full version
                // loads.
                Glide.with(this.context).load(AppUtils.baseUrl + ((FrameCat) this.items.get(n)).getThumb()).thumbnail(0.15f)
                        .listener(new GlideCallback(frameThumbHolder, 0)).into(frameThumbHolder.image);
                frameThumbHolder.itemView.setOnClickListener(new ItemClickListener(this, n, 4));
                break;
            }
            case 2: {
                OverlayHolder overlayHolder = (OverlayHolder) viewHolder;
                overlayHolder.container.setVisibility(View.GONE);
                overlayHolder.progress.setVisibility(View.VISIBLE);
                if (this.selectedPosition == n) {
                    overlayHolder.container.setVisibility(View.VISIBLE);
                } else {
                    overlayHolder.container.setVisibility(View.GONE);
                }
                // Padding, image and background are reset on every bind, so a recycled holder that
                // last showed the "none" entry doesn't carry its padding or icon onto a remote
                // overlay.
                overlayHolder.image.setPadding(0, 0, 0, 0);
                // The first entry is the "no overlay" item
                if (n == 0) {
                    // Position 0 uses a local icon on a resource colour and hides the progress bar
                    // because nothing is downloaded; its list element is never read.
                    overlayHolder.image.setPadding(20, 20, 20, 20);
                    overlayHolder.image.setBackgroundColor(0);
                    overlayHolder.image.setImageResource(0);
                    overlayHolder.image.setBackgroundColor(this.context.getResources().getColor(2131034910));
                    overlayHolder.image.setImageResource(2131165455);
                    overlayHolder.progress.setVisibility(View.GONE);
                } else {
                    overlayHolder.image.setImageResource(0);
                    overlayHolder.image.setBackgroundColor(0);
                    ((RequestBuilder) Glide.with(this.context).load(AppUtils.baseUrl + ((OverlayCat) this.items.get(n)).getOverlaydata()).placeholder(2131165482)).thumbnail(0.5f)
                            .listener(new GlideCallback(overlayHolder, 3)).into(overlayHolder.image);
                }
                // Only this type attaches the click to the image view rather than to itemView.
                overlayHolder.image.setOnClickListener(new ItemClickListener(this, n, 8));
                break;
            }
            default: {
                // Sticker rows share the frame layout's ids but read getSticker_data from a
                // Stickercat.
                LinearImageHolder linearImageHolder = (LinearImageHolder) viewHolder;
                linearImageHolder.container.setVisibility(View.GONE);
                linearImageHolder.progress.setVisibility(View.VISIBLE);
                if (this.selectedPosition == n) {
                    linearImageHolder.container.setVisibility(View.VISIBLE);
                } else {
                    linearImageHolder.container.setVisibility(View.GONE);
                }
                ((RequestBuilder) Glide.with(this.context).load(AppUtils.baseUrl + ((Stickercat) this.items.get(n)).getSticker_data()).thumbnail(0.5f).placeholder(2131165482))
                        .listener(new GlideCallback(linearImageHolder, 9)).into(linearImageHolder.image);
                linearImageHolder.itemView.setOnClickListener(new ItemClickListener(this, n, 17));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so items must be non-null for any viewType.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
        }
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from((Context) this.context).inflate(2131492949, viewGroup, false);
                FilterHolder filterHolder = new FilterHolder(view);
                filterHolder.image = (ImageView) view.findViewById(2131296618);
                filterHolder.overlay = (ImageView) view.findViewById(2131296610);
                filterHolder.container = (LinearLayout) view.findViewById(2131296712);
                return filterHolder;
            }
            case 1: {
                View view = LayoutInflater.from((Context) this.context).inflate(2131493061, viewGroup, false);
                FrameThumbHolder frameThumbHolder = new FrameThumbHolder(view);
                frameThumbHolder.image = (ImageView) view.findViewById(2131296637);
                frameThumbHolder.container = (LinearLayout) view.findViewById(2131296712);
                frameThumbHolder.progress = (ProgressBar) view.findViewById(2131296886);
                return frameThumbHolder;
            }
            case 2: {
                View view = LayoutInflater.from((Context) this.context).inflate(2131493051, viewGroup, false);
                OverlayHolder overlayHolder = new OverlayHolder(view);
                overlayHolder.image = (ImageView) view.findViewById(2131296618);
                overlayHolder.container = (LinearLayout) view.findViewById(2131296712);
                overlayHolder.progress = (ProgressBar) view.findViewById(2131296886);
                return overlayHolder;
            }
        }
        // Reached for any viewType outside 0 to 2. It inflates the same layout and view ids as
        // case 1 but wraps them in LinearImageHolder, which is the type the default bind branch
        // casts to.
        View view = LayoutInflater.from((Context) this.context).inflate(2131493061, viewGroup, false);
        LinearImageHolder linearImageHolder = new LinearImageHolder(view);
        linearImageHolder.image = (ImageView) view.findViewById(2131296637);
        linearImageHolder.container = (LinearLayout) view.findViewById(2131296712);
        linearImageHolder.progress = (ProgressBar) view.findViewById(2131296886);
        return linearImageHolder;
    }

    /**
     * Builds the sticker variant: viewType 3 falls through to both default branches, and
     * selectedPosition -1 means no row starts highlighted.
     */
    public MultiTypeAdapter(Context context, ArrayList arrayList, ColorPickListener editorListener) {
        super();
        this.viewType = 3;
        this.selectedPosition = -1;
        this.context = context;
        this.items = arrayList;
        this.listener = editorListener;
    }
}
