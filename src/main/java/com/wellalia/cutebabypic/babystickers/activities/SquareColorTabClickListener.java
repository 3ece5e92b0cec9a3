/*
 * Switches the square screen's text tool panels when one of three tab icons is tapped. onClick
 * tints the chosen icon with color_canva, resets the other icons to white, and makes one of
 * layoutShadow, layoutSpace and layoutOpacity visible while hiding the other two. Apart from the
 * fixed tab index it keeps no state, and it works directly on SquareActivity's public layout
 * fields.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;
import android.widget.ImageView;

import com.wellalia.cutebabypic.babystickers.R;

/**
 * Highlights one of three tool tabs on the square screen and shows that tab's panel.
 * tabIndex is fixed at construction: 0 is shadow, 1 is spacing, and any other value is
 * opacity.
 */
public final class SquareColorTabClickListener implements View.OnClickListener {
    /**
     * fourthIcon is reset to white in every branch and is never highlighted by this listener.
     */
    public final SquareActivity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public SquareColorTabClickListener(SquareActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    @Override
    public void onClick(View view) {
        switch (tabIndex) {
            case 0:
                firstIcon.setColorFilter(activity.getResources().getColor(R.color.color_canva));
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, which is used for icons that are
                // not selected.
                secondIcon.setColorFilter(-1);
                thirdIcon.setColorFilter(-1);
                fourthIcon.setColorFilter(-1);
                activity.layoutShadow.setVisibility(View.VISIBLE);
                activity.layoutSpace.setVisibility(View.GONE);
                activity.layoutOpacity.setVisibility(View.GONE);

                return;
            case 1:
                firstIcon.setColorFilter(-1);
                secondIcon.setColorFilter(activity.getResources().getColor(R.color.color_canva));
                thirdIcon.setColorFilter(-1);
                fourthIcon.setColorFilter(-1);
                activity.layoutSpace.setVisibility(View.VISIBLE);
                activity.layoutShadow.setVisibility(View.GONE);
                activity.layoutOpacity.setVisibility(View.GONE);
                return;
            // Any tab index other than 0 or 1 opens the opacity panel.
            default:
                firstIcon.setColorFilter(-1);
                secondIcon.setColorFilter(-1);
                thirdIcon.setColorFilter(activity.getResources().getColor(R.color.color_canva));
                fourthIcon.setColorFilter(-1);
                activity.layoutSpace.setVisibility(View.GONE);
                activity.layoutShadow.setVisibility(View.GONE);
                activity.layoutOpacity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixed for the listener's life, so each tab icon needs its own instance.
     */
    public final int tabIndex;
}
