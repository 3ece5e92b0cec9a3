/*
 * Handles taps on list rows for two adapters, chosen by type: type 0 toggles a layer's lock, type
 * 1 toggles its visibility, and any other type treats the adapter as a StyleOptionAdapter and
 * selects a texture. For the layer types, the LayerlistModel at position is read from
 * LayerAdapter.items. Its view on the canvas is updated, the row icon is swapped, the model flag
 * is flipped, and the whole list is then redrawn. The position is fixed when the listener is
 * built, so it stays aligned with the items only while listeners are rebuilt on each bind.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

public final class LayerClickListener
        implements View.OnClickListener {
    /**
     * The tapped row: it must be a LayerHolder for types 0 and 1, or a RelativeImageHolder for any
     * other type, or the cast in onClick throws.
     */
    public final RecyclerView.ViewHolder holder;
    public final int type;
    public final int position;
    public final RecyclerView.Adapter adapter;

    public LayerClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int typ) {
        this.type = typ;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LayerAdapter layerAdapter = (LayerAdapter) this.adapter;
                // A model of type 0 holds a StickerImage view, and any other model type is cast to
                // AutoTextView; both branches then take the same steps on their own class.
                if (((LayerlistModel) layerAdapter.items.get(this.position)).getType() == 0) {
                    // Locking passes false to setDefaultTouchListener and unlocking passes true;
                    // the lock icon and the islock flag are set to match in the same step.
                    if (!((LayerlistModel) layerAdapter.items.get(this.position)).isIslock()) {
                        ((StickerImage) ((LayerlistModel) layerAdapter.items.get(this.position)).getView()).setDefaultTouchListener(false);
                        ((LayerHolder) this.holder).lockIcon.setImageDrawable(layerAdapter.context.getResources().getDrawable(2131165484));
                        ((LayerlistModel) layerAdapter.items.get(this.position)).setIslock(true);
                    } else {
                        ((StickerImage) ((LayerlistModel) layerAdapter.items.get(this.position)).getView()).setDefaultTouchListener(true);
                        ((LayerHolder) this.holder).lockIcon.setImageDrawable(layerAdapter.context.getResources().getDrawable(2131165651));
                        ((LayerlistModel) layerAdapter.items.get(this.position)).setIslock(false);
                    }
                } else if (!((LayerlistModel) layerAdapter.items.get(this.position)).isIslock()) {
                    ((AutoTextView) ((LayerlistModel) layerAdapter.items.get(this.position)).getView()).setDefaultTouchListener(false);
                    ((LayerHolder) this.holder).lockIcon.setImageDrawable(layerAdapter.context.getResources().getDrawable(2131165484));
                    ((LayerlistModel) layerAdapter.items.get(this.position)).setIslock(true);
                } else {
                    ((AutoTextView) ((LayerlistModel) layerAdapter.items.get(this.position)).getView()).setDefaultTouchListener(true);
                    ((LayerHolder) this.holder).lockIcon.setImageDrawable(layerAdapter.context.getResources().getDrawable(2131165651));
                    ((LayerlistModel) layerAdapter.items.get(this.position)).setIslock(false);
                }
                // notifyDataSetChanged makes RecyclerView rebind every visible row, so each row's
                // icons are redrawn from the models.
                layerAdapter.notifyDataSetChanged();
                return;
            case 1:
                LayerAdapter layerAdapter2 = (LayerAdapter) this.adapter;
                // Hiding uses View.GONE, so a hidden layer takes no layout space in its parent and
                // gets no touches until it is shown again.
                if (((LayerlistModel) layerAdapter2.items.get(this.position)).isVisible()) {
                    ((LayerlistModel) layerAdapter2.items.get(this.position)).getView().setVisibility(View.GONE);
                    ((LayerHolder) this.holder).visibilityIcon.setImageDrawable(layerAdapter2.context.getResources().getDrawable(2131165654));
                    ((LayerlistModel) layerAdapter2.items.get(this.position)).setVisible(false);
                } else {
                    ((LayerlistModel) layerAdapter2.items.get(this.position)).getView().setVisibility(View.VISIBLE);
                    ((LayerHolder) this.holder).visibilityIcon.setImageDrawable(layerAdapter2.context.getResources().getDrawable(2131165657));
                    ((LayerlistModel) layerAdapter2.items.get(this.position)).setVisible(true);
                }
                layerAdapter2.notifyDataSetChanged();
                return;
            default:
                StyleOptionAdapter styleOptionAdapter = (StyleOptionAdapter) this.adapter;
                // notifyItemChanged is called with the old index before selectedPosition changes and with the new one
                // after, so both rows pass through it.
                styleOptionAdapter.notifyItemChanged(styleOptionAdapter.selectedPosition);
                styleOptionAdapter.selectedPosition = this.position;
                styleOptionAdapter.notifyItemChanged(this.position);
                // The row's drawable must be a BitmapDrawable or this cast throws; the listener
                // receives the bitmap the row currently shows.
                styleOptionAdapter.listener.onTextureSelected(((BitmapDrawable) ((RelativeImageHolder) this.holder).image.getDrawable()).getBitmap());
                return;
        }
    }
}
