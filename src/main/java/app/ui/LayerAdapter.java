/*
 * Binds sticker layers to item_layer rows. onCreateViewHolder looks up the image, text, lock and
 * visibility views once per holder. onBindViewHolder fills them from the LayerlistModel at that
 * position and attaches fresh listeners.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;

import java.util.ArrayList;

import listeners.ImageChangeListener;
import listeners.ShadowChangeListener;

/**
 * The layer panel: one row per sticker layer (LayerlistModel), top layer first. An image layer
 * (type 0) shows its picture, a text layer its text in its font. Each row toggles the layer's lock
 * and visibility (LayerClickListener types 0 and 1) and starts a drag when pressed
 * (ItemTouchListener); LayerTouchCallback moves the rows and asks the screen to restack.
 */
public final class LayerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list itself, not a copy, so changes made to it on either side show here after a
     * notify.
     */
    public ArrayList items;
    public final ShadowChangeListener touchActionListener;
    public final ImageChangeListener layerListener;

    public LayerAdapter(Context context, ArrayList items, ShadowChangeListener touchActionListener, ImageChangeListener layerListener) {
        this.context = context;
        this.items = items;
        this.touchActionListener = touchActionListener;
        this.layerListener = layerListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layer, parent, false);
        LayerHolder holder = new LayerHolder(view);
        holder.image = (ImageView) view.findViewById(R.id.layer_image);
        holder.text = (TextView) view.findViewById(R.id.layer_text);
        holder.lockIcon = (ImageView) view.findViewById(R.id.layer_lock);
        holder.visibilityIcon = (ImageView) view.findViewById(R.id.layer_visibility);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LayerHolder holder = (LayerHolder) viewHolder;
        LayerlistModel layer = (LayerlistModel) items.get(position);
        // Any type other than 0 takes the text branch, not only text layers.
        if (layer.getType() == 0) {
            // Both views are set on every bind because holders are reused. A row that once showed
            // text would otherwise keep its text view visible.
            holder.image.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);
            Glide.with(context).load(layer.getUrl()).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(layer.getText());
            try {
                // The font is read from assets/fonts/ by the layer's typeface name, so Script.ttf
                // loads fonts/Script.ttf. A missing asset throws a RuntimeException, and the catch
                // falls back to the default typeface.
                holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + layer.getTypeface()));
            } catch (RuntimeException e) {
                holder.text.setTypeface(Typeface.DEFAULT);
            }
        }
        // Same drawables as LayerClickListener sets when the state is toggled.
        holder.lockIcon.setImageResource(layer.isIslock() ? 2131165484 : 2131165651);
        holder.visibilityIcon.setImageResource(layer.isVisible() ? 2131165657 : 2131165654);
        // New listeners on every bind capture the current position and holder, so a reused row
        // never toggles the layer it showed before.
        holder.lockIcon.setOnClickListener(new LayerClickListener(this, position, holder, 0));
        holder.visibilityIcon.setOnClickListener(new LayerClickListener(this, position, holder, 1));
        // Both views get a touch listener because either may be the visible one, so pressing image
        // and text layers alike starts a drag.
        holder.image.setOnTouchListener(new ItemTouchListener(this, holder, 0));
        holder.text.setOnTouchListener(new ItemTouchListener(this, holder, 1));
    }
}
