/*
 * Shows CollageData thumbnails in one of three layouts, picked by the viewType given at
 * construction rather than the type RecyclerView passes in. onCreateViewHolder inflates the layout
 * and sizes its card. onBindViewHolder loads baseUrl plus the item's thumbnail with Glide and
 * attaches an ItemClickListener whose code leads to the CollageSelectionListener. The one-argument
 * constructor leaves context, items and listener null, so they must be set before the adapter is
 * attached. The three-argument one fixes viewType at 2, which takes the default branches.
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

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import java.util.ArrayList;

import listeners.CollageSelectionListener;
import utils.AppUtils;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Fixed layout choice: 0 and 1 inflate cw__iw_, and any other value inflates cw__vw.
     */
    public final int viewType;
    public Context context;
    /**
     * CollageData entries. getItemCount reads the size directly, so null items throw on the first
     * layout pass.
     */
    public ArrayList items;
    public CollageSelectionListener listener;

    public ThumbnailAdapter(int viewType) {
        this.viewType = viewType;
    }

    public ThumbnailAdapter(Context context, ArrayList arrayList, CollageSelectionListener collageSelectionListener) {
        this.viewType = 2;
        this.context = context;
        this.items = arrayList;
        this.listener = collageSelectionListener;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The holder cast must match what onCreateViewHolder makes for this viewType. Each branch
     * loads baseUrl plus the item's thumb_data. Its click action (9, 10 or 15) ends in onItemClick with
     * the position captured here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                TemplateCardHolder templateCardHolder = (TemplateCardHolder) holder;
                templateCardHolder.itemView.setClickable(false);
                // Only this layout asks Glide for a 15%-size preview with thumbnail(0.15f) before
                // the full image.
                com.bumptech.glide.Glide.with(this.context).load(AppUtils.baseUrl + ((CollageData) this.items.get(position)).getThumb_data()).thumbnail(0.15f).placeholder(2131165482).listener(new GlideCallback(templateCardHolder, 4)).into(templateCardHolder.image);
                templateCardHolder.card.setOnClickListener(new ItemClickListener(this, position, 9));
                return;
            case 1:
                CardImageHolder cardImageHolder = (CardImageHolder) holder;
                cardImageHolder.itemView.setClickable(false);
                com.bumptech.glide.Glide.with(this.context).load(AppUtils.baseUrl + ((CollageData) this.items.get(position)).getThumb_data()).placeholder(2131165483).listener(new GlideCallback(cardImageHolder, 5)).into(cardImageHolder.image);
                cardImageHolder.card.setOnClickListener(new ItemClickListener(this, position, 10));
                return;
            default:
                ImageProgressHolder imageProgressHolder = (ImageProgressHolder) holder;
                View view = imageProgressHolder.itemView;
                view.setClickable(false);
                com.bumptech.glide.Glide.with(this.context).load(AppUtils.baseUrl + ((CollageData) this.items.get(position)).getThumb_data()).placeholder(2131165483).listener(new GlideCallback(imageProgressHolder, 7)).into(imageProgressHolder.image);
                // Unlike cases 0 and 1, where only the card gets the listener, the default case
                // puts the listener on the whole row.
                view.setOnClickListener(new ItemClickListener(this, position, 15));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is ignored, so every row in one adapter gets the same holder class.
        switch (this.viewType) {
            case 0:
                Context context = this.context;
                View view = LayoutInflater.from(context).inflate(R.layout.cw__iw_, viewGroup, false);
                TemplateCardHolder templateCardHolder = new TemplateCardHolder(view);
                CardView cardView = (CardView) view.findViewById(R.id.cardView);
                templateCardHolder.card = cardView;
                templateCardHolder.image = (ImageView) view.findViewById(R.id.imageview);
                templateCardHolder.progress = (ProgressBar) view.findViewById(R.id.progress);
                AppUtils.pxToDp(context, context.getResources().getDisplayMetrics().widthPixels / 2.0f);
                AppUtils.dpToPx(context, 9.0f);
                // A third of the screen height goes through AppUtils.pxToDp, minus 9, then through
                // AppUtils.dpToPx to become the card's height. The width is left to the layout.
                int cardHeight = AppUtils.pxToDp(context, context.getResources().getDisplayMetrics().heightPixels / 3.0f) - 9;
                cardView.getLayoutParams().height = AppUtils.dpToPx(context, cardHeight);
                return templateCardHolder;
            case 1:
                Context context2 = this.context;
                View view2 = LayoutInflater.from(context2).inflate(R.layout.cw__iw_, viewGroup, false);
                CardImageHolder cardImageHolder = new CardImageHolder(view2);
                CardView cardView2 = (CardView) view2.findViewById(R.id.cardView);
                cardImageHolder.card = cardView2;
                cardImageHolder.image = (ImageView) view2.findViewById(R.id.imageview);
                cardImageHolder.progress = (ProgressBar) view2.findViewById(R.id.progress);
                AppUtils.pxToDp(context2, context2.getResources().getDisplayMetrics().widthPixels / 2.0f);
                AppUtils.dpToPx(context2, 9.0f);
                int cardHeight2 = AppUtils.pxToDp(context2, context2.getResources().getDisplayMetrics().heightPixels / 3.0f) - 9;
                cardView2.getLayoutParams().height = AppUtils.dpToPx(context2, cardHeight2);
                return cardImageHolder;
            default:
                Context context3 = this.context;
                View view3 = LayoutInflater.from(context3).inflate(R.layout.cw__vw, viewGroup, false);
                ImageProgressHolder imageProgressHolder = new ImageProgressHolder(view3);
                // The card is sized here but not stored, since ImageProgressHolder has no card
                // field.
                CardView cardView3 = (CardView) view3.findViewById(R.id.cardView);
                imageProgressHolder.image = (ImageView) view3.findViewById(R.id.imageview);
                imageProgressHolder.progress = (ProgressBar) view3.findViewById(R.id.progress);
                // This layout bases the height on half the screen width instead of a third of the
                // height, and subtracts AppUtils.dpToPx(context, 5) from the pxToDp result.
                int cardHeight3 = AppUtils.pxToDp(context3, context3.getResources().getDisplayMetrics().widthPixels / 2.0f) - AppUtils.dpToPx(context3, 5.0f);
                cardView3.getLayoutParams().height = AppUtils.dpToPx(context3, cardHeight3);
                return imageProgressHolder;
        }
    }
}
