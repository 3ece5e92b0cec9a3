/*
 * Switches the auto-cut screen between its three option panels when a tab icon is tapped. onClick
 * tints the chosen icon with the color_canva color resource, resets the other icons to white, and
 * makes one of the activity's optionSix, optionSeven and optionEight layouts visible while hiding
 * the other two. Apart from its fixed tab index the listener keeps no state, and it writes
 * straight into the AutoCutActivity's public layout fields.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;
import android.widget.ImageView;

import com.wellalia.cutebabypic.babystickers.R;

/**
 * Highlights one of three tool tabs on the auto-cut screen and shows its panel. tabIndex is
 * fixed at construction: 0 shows optionSixLayout, 1 shows optionSevenLayout, and any other value
 * shows optionEightLayout.
 */
public final class AutoCutColorTabClickListener implements View.OnClickListener {
    /**
     * The icons belong to the activity's layout. fourthIcon is reset to white in every branch and
     * is never the highlighted one.
     */
    public final AutoCutActivity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public AutoCutColorTabClickListener(AutoCutActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    @Override
    public void onClick(View view) {
        // A color filter of -1 is the ARGB int 0xFFFFFFFF, which is opaque white and marks an icon
        // as not selected.
        switch (tabIndex) {
            case 0:
                firstIcon.setColorFilter(activity.getResources().getColor(R.color.color_canva));
                secondIcon.setColorFilter(-1);
                thirdIcon.setColorFilter(-1);
                fourthIcon.setColorFilter(-1);
                activity.optionSixLayout.setVisibility(View.VISIBLE);
                activity.optionSevenLayout.setVisibility(View.GONE);
                activity.optionEightLayout.setVisibility(View.GONE);
                return;
            case 1:
                firstIcon.setColorFilter(-1);
                secondIcon.setColorFilter(activity.getResources().getColor(R.color.color_canva));
                thirdIcon.setColorFilter(-1);
                fourthIcon.setColorFilter(-1);
                activity.optionSevenLayout.setVisibility(View.VISIBLE);
                activity.optionSixLayout.setVisibility(View.GONE);
                activity.optionEightLayout.setVisibility(View.GONE);
                return;
            default:
                firstIcon.setColorFilter(-1);
                secondIcon.setColorFilter(-1);
                thirdIcon.setColorFilter(activity.getResources().getColor(R.color.color_canva));
                fourthIcon.setColorFilter(-1);
                activity.optionSixLayout.setVisibility(View.GONE);
                activity.optionSevenLayout.setVisibility(View.GONE);
                activity.optionEightLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixed for the listener's life, so each tab icon needs its own instance. Values above 1 and
     * negative values all fall into the default branch.
     */
    public final int tabIndex;
}
