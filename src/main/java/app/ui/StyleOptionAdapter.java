/*
 * Lists style choices in a RecyclerView, with one kind of row per instance chosen by viewType: 0
 * and 3 show colour swatch cards built from colour strings, 1 shows fonts, 2 shows shadow presets,
 * and any other value shows drawables. onCreateViewHolder and onBindViewHolder switch on the same
 * field, so the holder that is made always matches the cast in binding. items must hold the
 * element type that the branch casts to. Each bind highlights the row at selectedPosition and
 * attaches a click listener carrying the adapter, the position and a mode number.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import listeners.ColorChangeListener;

public final class StyleOptionAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final ArrayList items;
    public final ColorChangeListener listener;
    /**
     * Starts at -1 so no row is highlighted. The highlight is applied only while binding, so a
     * change shows only after the affected rows are rebound.
     */
    public int selectedPosition = -1;
    public final Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(this.context).inflate(2131492912, viewGroup, false);
                MaterialCardHolder materialCardHolder = new MaterialCardHolder(inflate);
                materialCardHolder.card = (MaterialCardView) inflate.findViewById(2131296684);
                return materialCardHolder;
            case 1:
                View inflate2 = LayoutInflater.from(this.context).inflate(2131492951, viewGroup, false);
                FontHolder fontHolder = new FontHolder(inflate2);
                fontHolder.label = (TextView) inflate2.findViewById(2131297114);
                fontHolder.container = (RelativeLayout) inflate2.findViewById(2131296745);
                return fontHolder;
            case 2:
                View inflate3 = LayoutInflater.from(this.context).inflate(2131493059, viewGroup, false);
                TextLayoutHolder textLayoutHolder = new TextLayoutHolder(inflate3);
                textLayoutHolder.label = (TextView) inflate3.findViewById(2131297123);
                textLayoutHolder.container = (RelativeLayout) inflate3.findViewById(2131296745);
                return textLayoutHolder;
            case 3:
                // Same layout and card id as case 0; only the holder class and the click mode used
                // at bind time differ.
                View inflate4 = LayoutInflater.from(this.context).inflate(2131492912, viewGroup, false);
                FrameCardHolder frameCardHolder = new FrameCardHolder(inflate4);
                frameCardHolder.card = (MaterialCardView) inflate4.findViewById(2131296684);
                return frameCardHolder;
            default:
                View inflate5 = LayoutInflater.from(this.context).inflate(2131493064, viewGroup, false);
                RelativeImageHolder relativeImageHolder = new RelativeImageHolder(inflate5);
                relativeImageHolder.image = (ImageView) inflate5.findViewById(2131296639);
                relativeImageHolder.container = (RelativeLayout) inflate5.findViewById(2131296745);
                return relativeImageHolder;
        }
    }

    /**
     * The only constructor, so every instance receives its context, items, listener and fixed
     * viewType up front.
     */
    public StyleOptionAdapter(Context context, ArrayList arrayList, ColorChangeListener colorChangeListener, int n) {
        this.viewType = n;
        this.context = context;
        this.items = arrayList;
        this.listener = colorChangeListener;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), with no null check on the final items field.
        switch (this.viewType) {
            case 0:
                return this.items.size();

            case 1:
                return this.items.size();

            case 2:
                return this.items.size();

            case 3:
                return this.items.size();

            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ShadowModel shadowModel;
        switch (this.viewType) {
            case 0: {
                MaterialCardHolder materialCardHolder = (MaterialCardHolder) viewHolder;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so items here must be colour strings such as #FF0000.
                materialCardHolder.card.setCardBackgroundColor(Color.parseColor((String) this.items.get(n)));
                if (this.selectedPosition == n) {
                    materialCardHolder.card.setStrokeColor(this.context.getResources().getColor(2131034251));
                } else {
                    // A stroke colour of 0 is fully transparent, so unselected cards show no
                    // border.
                    materialCardHolder.card.setStrokeColor(0);
                }
                materialCardHolder.card.setOnClickListener(new ItemClickListener(this, n, 0));
                break;
            }
            case 1: {
                FontHolder fontHolder = (FontHolder) viewHolder;
                fontHolder.label.setTypeface(((MyTypeface) this.items.get(n)).getTypeface());
                if (this.selectedPosition == n) {
                    // Selected and unselected rows switch between two background drawables instead
                    // of toggling visibility as MultiTypeAdapter does.
                    fontHolder.container.setBackgroundResource(2131165599);
                } else {
                    fontHolder.container.setBackgroundResource(2131165653);
                }
                fontHolder.label.setOnClickListener(new ItemClickListener(this, n, 3));
                break;
            }
            case 2: {
                TextLayoutHolder textLayoutHolder = (TextLayoutHolder) viewHolder;
                shadowModel = (ShadowModel) this.items.get(n);
                ui.TextShadows.apply(shadowModel, textLayoutHolder.label, shadowModel.getRadius(), shadowModel.getDx(), shadowModel.getDy());
                if (this.selectedPosition == n) {
                    textLayoutHolder.container.setBackgroundResource(2131165599);
                } else {
                    textLayoutHolder.container.setBackgroundResource(2131165653);
                }
                textLayoutHolder.label.setOnClickListener(new ItemClickListener(this, n, 13));
                break;
            }
            case 3: {
                FrameCardHolder frameCardHolder = (FrameCardHolder) viewHolder;
                frameCardHolder.card.setCardBackgroundColor(Color.parseColor((String) this.items.get(n)));
                if (this.selectedPosition == n) {
                    frameCardHolder.card.setStrokeColor(this.context.getResources().getColor(2131034251));
                } else {
                    frameCardHolder.card.setStrokeColor(0);
                }
                frameCardHolder.card.setOnClickListener(new ItemClickListener(this, n, 14));
                break;
            }
            default: {
                RelativeImageHolder relativeImageHolder = (RelativeImageHolder) viewHolder;
                // Items in this branch must be Drawables, and each list element is set directly on
                // the image view.
                relativeImageHolder.image.setImageDrawable((Drawable) this.items.get(n));
                if (this.selectedPosition == n) {
                    relativeImageHolder.container.setBackgroundResource(2131165599);
                } else {
                    relativeImageHolder.container.setBackgroundResource(2131165653);
                }
                // Unlike the other branches, this one uses LayerClickListener and also passes it
                // the holder.
                relativeImageHolder.image.setOnClickListener(new LayerClickListener(this, n, relativeImageHolder, 2));
            }
        }
    }
}
