/*
 * RecyclerView holder for one language row; the constructor only passes the row view up, so the
 * name, check and flag views stay null until assigned.
 */
package com.wellalia.cutebabypic.babystickers.language;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView checkImage, flagImage;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }

}
