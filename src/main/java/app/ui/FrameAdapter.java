/*
 * Shows frame and collage thumbnails fetched with Glide from AppUtils.BASE_URL plus each entry's
 * path, in one of four layouts picked by the constructor's mode. Modes 0 and 1 cast entries to
 * FrameCat, while mode 2 and any other value cast them to CollageData. Modes 1 and 2 cap the row
 * count at six. Each bind hands the holder to a GlideCallback whose type code (1, 2, 6 or 8) hides
 * the spinner once the image arrives. An ItemClickListener with code 5, 6, 11 or 16 handles taps.
 * The caller must set iconProvider and items before the adapter is attached.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameCat;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import utils.AppUtils;

public final class FrameAdapter
        extends RecyclerView.Adapter {
    /**
     * Context for inflation and Glide requests; it also supplies the display metrics used to size
     * cards in the default mode.
     */
    public Context iconProvider;
    public ArrayList items;
    /**
     * Not read inside this class; it is public so listeners holding the adapter can reach it.
     */
    public Object callback;
    public final int mode;

    public FrameAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                // The generic type is not checked at runtime; entries are actually cast to
                // FrameCat only when a row is bound.
                ArrayList<FrameCat> frameCatArrayList = this.items;
                // Worked example: with 9 categories this returns 6, and with 4 it returns 4, so at
                // most the first six entries are ever shown.
                return frameCatArrayList.size() < 6 ? frameCatArrayList.size() : 6;
            case 2:
                ArrayList<CollageData> collageDataArrayList = this.items;
                return collageDataArrayList.size() < 6 ? collageDataArrayList.size() : 6;
            default:
                return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.mode) {
            case 0:
                View view = LayoutInflater.from(this.iconProvider).inflate(2131492952, parent, false);
                ProgressImageHolder progressImageHolder = new ProgressImageHolder(view);
                progressImageHolder.image = (ImageView) view.findViewById(2131296588);
                progressImageHolder.progress = (ProgressBar) view.findViewById(2131296885);
                return progressImageHolder;
            case 1:
                View view2 = LayoutInflater.from(this.iconProvider).inflate(2131492953, parent, false);
                FrameHolder frameHolder = new FrameHolder(view2);
                frameHolder.image = (ImageView) view2.findViewById(2131296589);
                frameHolder.progress = (ProgressBar) view2.findViewById(2131296886);
                return frameHolder;
            case 2:
                View view3 = LayoutInflater.from(this.iconProvider).inflate(2131493052, parent, false);
                CardImageProgressHolder cardImageProgressHolder = new CardImageProgressHolder(view3);
                cardImageProgressHolder.cardView = (CardView) view3.findViewById(2131296470);
                cardImageProgressHolder.image = (ImageView) view3.findViewById(2131296636);
                cardImageProgressHolder.progress = (ProgressBar) view3.findViewById(2131296886);
                return cardImageProgressHolder;
            default:
                Context context = this.iconProvider;
                View view4 = LayoutInflater.from(context).inflate(2131493060, parent, false);
                ThumbProgressHolder thumbProgressHolder = new ThumbProgressHolder(view4);
                CardView cardView = (CardView) view4.findViewById(2131296470);
                thumbProgressHolder.image = (ImageView) view4.findViewById(2131296636);
                thumbProgressHolder.progress = (ProgressBar) view4.findViewById(2131296886);
                // Card height is half the screen width converted to dp, minus 5 dp, then converted
                // back to pixels. If both AppUtils helpers scale by a density of 3, a
                // 1080-pixel-wide screen gives 540 px, then 180 dp, then 175 dp, then 525 px.
                int cardHeight = AppUtils.pxToDp(context, context.getResources().getDisplayMetrics().widthPixels / 2.0f) - 5;
                cardView.getLayoutParams().height = AppUtils.dpToPx(context, cardHeight);
                return thumbProgressHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ProgressImageHolder progressImageHolder = (ProgressImageHolder) holder;
                // The spinner is made visible before loading because a recycled holder may still
                // have it hidden from an earlier load; GlideCallback type 1 hides it on success.
                progressImageHolder.progress.setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(this.iconProvider).load(AppUtils.BASE_URL + ((FrameCat) this.items.get(position)).getThumb()).placeholder(2131165483)).listener(new GlideCallback(progressImageHolder, 1)).into(progressImageHolder.image);
                holder.itemView.setOnClickListener(new ItemClickListener(this, position, 5));
                return;
            case 1:
                FrameHolder frameHolder = (FrameHolder) holder;
                frameHolder.progress.setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(this.iconProvider).load(AppUtils.BASE_URL + ((FrameCat) this.items.get(position)).getThumb()).placeholder(2131165483)).listener(new GlideCallback(frameHolder, 2)).into(frameHolder.image);
                holder.itemView.setOnClickListener(new ItemClickListener(this, position, 6));
                return;
            case 2:
                CardImageProgressHolder cardImageProgressHolder = (CardImageProgressHolder) holder;
                // Row clicks stay off until GlideCallback type 6 re-enables them after a
                // successful load.
                cardImageProgressHolder.itemView.setClickable(false);
                ((RequestBuilder) Glide.with(this.iconProvider).load(AppUtils.BASE_URL + ((CollageData) this.items.get(position)).getThumb_data()).placeholder(2131165483)).listener(new GlideCallback(cardImageProgressHolder, 6)).into(cardImageProgressHolder.image);
                cardImageProgressHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 11));
                return;
            default:
                ThumbProgressHolder thumbProgressHolder = (ThumbProgressHolder) holder;
                // Same pattern as above: itemView clicks are disabled here and re-enabled by
                // GlideCallback type 8 on success.
                thumbProgressHolder.itemView.setClickable(false);
                ((RequestBuilder) Glide.with(this.iconProvider).load(AppUtils.BASE_URL + ((CollageData) this.items.get(position)).getThumb_data()).placeholder(2131165483)).listener(new GlideCallback(thumbProgressHolder, 8)).into(thumbProgressHolder.image);
                thumbProgressHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 16));
                return;
        }
    }
}
