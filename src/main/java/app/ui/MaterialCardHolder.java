/*
 * Keeps a RecyclerView row's MaterialCardView. The constructor passes only the view up, so card
 * starts null.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardHolder extends RecyclerView.ViewHolder {
    public MaterialCardView card;

    public MaterialCardHolder(View view) {
        super(view);
    }
}
