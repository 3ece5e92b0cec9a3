/*
 * Shows pictures from FolderImages entries, loaded by Glide from each entry's picture path, in one
 * of two layouts picked by the constructor used. The three-argument constructor sets mode 0 along
 * with context, items and listener. The no-argument constructor sets mode 1 and leaves context and
 * items null, so the caller must assign both before the adapter is attached. Mode 0 builds square
 * grid cells sized from AppUtils.screenWidth, and mode 1 builds a row with left and right images.
 * Taps go through ItemClickListener with type code 7 on the whole cell in mode 0, and 12 on the
 * right image only in mode 1.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import listeners.ImageSelectListener;
import utils.AppUtils;

public final class FolderImagesAdapter extends RecyclerView.Adapter {
    /**
     * Receives image choices; only the three-argument constructor sets it, so in mode 1 it stays
     * null unless assigned.
     */
    public ImageSelectListener listener;
    public Context context;
    public ArrayList items;
    public final int mode;

    public FolderImagesAdapter(Context context, ArrayList items, ImageSelectListener listener) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public FolderImagesAdapter() {
        this.mode = 1;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentLayout, int viewType) {
        switch (this.mode) {
            case 0:
                View view = LayoutInflater.from(this.context).inflate(2131492959, parentLayout, false);
                FolderImageHolder folderImageHolder = new FolderImageHolder(view);
                CardView cardView = (CardView) view.findViewById(2131296414);
                folderImageHolder.image = (ImageView) view.findViewById(2131296618);
                ImageView selectIcon = (ImageView) view.findViewById(2131296628);
                folderImageHolder.container = (LinearLayout) view.findViewById(2131296711);
                // The cast requires the card's parent in the inflated layout to be a
                // RelativeLayout; otherwise this throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                // Worked example: with screenWidth 1080, each side is 1080 / 3 - 20 = 340 pixels,
                // and integer division drops any remainder. AppUtils.screenWidth must be set
                // before the first holder is created.
                int screenWidth = (AppUtils.screenWidth / 3) - 20;
                // Width and height get the same value so every cell is square; the 20-pixel bottom
                // margin spaces the rows apart.
                layoutParams.width = screenWidth;
                layoutParams.height = screenWidth;
                layoutParams.bottomMargin = 20;
                return folderImageHolder;
            default:
                View view2 = LayoutInflater.from(this.context).inflate(2131493058, parentLayout, false);
                DualImageHolder dualImageHolder1 = new DualImageHolder(view2);
                CardView cardView2 = (CardView) view2.findViewById(2131296912);
                dualImageHolder1.leftImage = (ImageView) view2.findViewById(2131296629);
                dualImageHolder1.rightImage = (ImageView) view2.findViewById(2131296601);
                return dualImageHolder1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                FolderImageHolder folderImageHolder = (FolderImageHolder) holder;
                ((RequestBuilder) Glide.with(this.context).load(((FolderImages) this.items.get(i)).getPicturePath()).placeholder(2131165482)).into(folderImageHolder.image);
                folderImageHolder.container.setVisibility(View.GONE);
                if (((FolderImages) this.items.get(i)).getSelected()) {
                    folderImageHolder.container.setVisibility(View.GONE);
                } else {
                    folderImageHolder.container.setVisibility(View.GONE);
                }
                folderImageHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 7));
                return;
            default:
                DualImageHolder dualImageHolder = (DualImageHolder) holder;
                ((RequestBuilder) Glide.with(this.context).load(((FolderImages) this.items.get(i)).getPicturePath()).placeholder(2131165482)).into(dualImageHolder.leftImage);
                // Only the right image receives a tap handler; the left image just displays the
                // picture for entry i.
                dualImageHolder.rightImage.setOnClickListener(new ItemClickListener(this, i, 12));
                return;
        }
    }
}
