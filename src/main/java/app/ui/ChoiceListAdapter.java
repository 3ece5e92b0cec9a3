/*
 * Builds list rows in one of two kinds, picked once by the mode passed to the constructor: mode 0
 * shows folder names as text rows, and any other mode shows language rows with two images and a
 * name. The owner must set items and iconProvider before the list is laid out, because these
 * methods read them without checks. onCreateViewHolder builds the holder for the mode, and
 * onBindViewHolder fills it from items and selectedPosition. Each bind then attaches an
 * ItemClickListener that carries this adapter, the row position and a type code: 2 for folder
 * rows, 18 for language rows.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellalia.cutebabypic.babystickers.language.LanguageItem;
import com.wellalia.cutebabypic.babystickers.language.LanguageViewHolder;
import com.wellalia.cutebabypic.babystickers.models.Folders;

import java.util.ArrayList;

public final class ChoiceListAdapter
        extends RecyclerView.Adapter {
    /**
     * Not read inside this class; click listeners receive the adapter itself, so they can reach
     * this field.
     */
    public Object callback;
    /**
     * Context used to inflate rows; in every mode except 0 it is cast to Activity, so there it
     * must be an Activity.
     */
    public Context iconProvider;
    /**
     * Index of the highlighted row, compared with each bound position, so a value outside
     * 0..size-1 highlights no row.
     */
    public int selectedPosition;
    /**
     * Raw list: mode 0 casts its entries to Folders, other modes expect LanguageItem entries; it
     * must be non-null before getItemCount is first called.
     */
    public ArrayList items;
    public final int mode;

    public ChoiceListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            default:
                return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.mode) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                View view = LayoutInflater.from(this.iconProvider).inflate(2131492950, parent, false);
                TextHolder textHolder = new TextHolder(view);
                textHolder.label = (TextView) view.findViewById(2131297113);
                textHolder.container = (LinearLayout) view.findViewById(2131296676);
                return textHolder;
            default:
                View view2 = LayoutInflater.from((Activity) this.iconProvider).inflate(2131492963, parent, false);
                LanguageViewHolder languageViewHolder = new LanguageViewHolder(view2);
                languageViewHolder.flagImage = (ImageView) view2.findViewById(2131296600);
                languageViewHolder.checkImage = (ImageView) view2.findViewById(2131296605);
                languageViewHolder.nameText = (TextView) view2.findViewById(2131297109);
                return languageViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                TextHolder textHolder = (TextHolder) holder;
                textHolder.label.setText(((Folders) this.items.get(position)).getFolderName());
                // The background is cleared first so a recycled holder that showed the selected
                // row loses that highlight before the check below.
                textHolder.container.setBackground(null);
                if (position == this.selectedPosition) {
                    textHolder.container.setBackgroundResource(2131165601);
                    textHolder.label.setTextColor(-1);
                } else {
                    textHolder.container.setBackground(null);
                    textHolder.label.setTextColor(-1);
                }
                // A new listener is made on every bind, so the position it captures follows the
                // latest bind of this holder.
                textHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
                return;
            default:
                // Entries that are not LanguageItem are skipped, so a recycled holder keeps
                // whatever it last displayed.
                if (this.items.get(position) instanceof LanguageItem) {
                    LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
                    LanguageItem languageItem = (LanguageItem) this.items.get(position);
                    languageViewHolder.nameText.setText(languageItem.languageCode);
                    // The item's index field is passed as a drawable resource id for checkImage,
                    // so it must name a real drawable.
                    languageViewHolder.checkImage.setImageResource(languageItem.index);
                    // Only the row equal to selectedPosition gets the first flag drawable; every
                    // other row gets the second.
                    if (this.selectedPosition == position) {
                        languageViewHolder.flagImage.setImageResource(2131165463);
                    } else {
                        languageViewHolder.flagImage.setImageResource(2131165474);
                    }
                    languageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 18));
                    return;
                }
                return;
        }
    }
}
