/*
 * Click handler for one of the editor's text tabs: it tints its own icon with a resource color,
 * resets the other icons to white, and shows the matching panel while hiding the other two.
 * tabIndex 0 shows the style panel, 1 the fonts panel and any other value the fill-type panel;
 * fourthIcon is reset to white in every case.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

public final class EditTabClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each tab button needs its own listener carrying its own index.
     */
    public final int tabIndex;
    public final EditActivity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public EditTabClickListener(EditActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    @Override
    public final void onClick(View v) {
        switch (this.tabIndex) {
            case 0:
                // The same color resource marks the active icon in every case.
                firstIcon.setColorFilter(activity.getResources().getColor(2131034251));
                secondIcon.setColorFilter(Color.WHITE);
                thirdIcon.setColorFilter(Color.WHITE);
                fourthIcon.setColorFilter(Color.WHITE);
                activity.styleLayout.setVisibility(View.VISIBLE);
                activity.fontsLayout.setVisibility(View.GONE);
                activity.fillTypeLayout.setVisibility(View.GONE);
                break;

            case 1:
                firstIcon.setColorFilter(Color.WHITE);
                secondIcon.setColorFilter(activity.getResources().getColor(2131034251));
                thirdIcon.setColorFilter(Color.WHITE);
                fourthIcon.setColorFilter(Color.WHITE);
                activity.fontsLayout.setVisibility(View.VISIBLE);
                activity.styleLayout.setVisibility(View.GONE);
                activity.fillTypeLayout.setVisibility(View.GONE);
                break;

            // Covers index 2 and any value other than 0 and 1, so an unexpected index selects the
            // fill-type tab.
            default:
                firstIcon.setColorFilter(Color.WHITE);
                secondIcon.setColorFilter(Color.WHITE);
                thirdIcon.setColorFilter(activity.getResources().getColor(2131034251));
                fourthIcon.setColorFilter(Color.WHITE);
                activity.fontsLayout.setVisibility(View.GONE);
                activity.styleLayout.setVisibility(View.GONE);
                activity.fillTypeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
