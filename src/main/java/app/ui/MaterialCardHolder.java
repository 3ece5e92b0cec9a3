package app.ui;

import B0.o0_2;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps one MaterialCardView, which stays null until assigned after construction.
 */
public final class MaterialCardHolder extends o0_2 {
    public MaterialCardView card;

    public MaterialCardHolder(View view) {
        super(view);
    }
}
