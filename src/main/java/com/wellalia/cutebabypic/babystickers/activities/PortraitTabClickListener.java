/*
 * Switches PortraitActivity among three panels (main, color and style) and tints the tab icons to
 * match. The selected tab's icon gets the highlight color from resources, and every other icon
 * gets -1, which is opaque white as an ARGB int. iconFourth is white in every branch. Tab 0 shows
 * the main panel and 1 the color panel; any other value shows the style panel. Each branch sets
 * all three panels, so the panel that was open before does not matter.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;
import android.widget.ImageView;

public final class PortraitTabClickListener implements View.OnClickListener {
    public final int tab;
    public final PortraitActivity activity;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;

    public PortraitTabClickListener(PortraitActivity activity, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, int tab) {
        this.tab = tab;
        this.activity = activity;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
    }

    @Override
    public final void onClick(View view) {
        PortraitActivity activity = this.activity;
        int color;
        switch(this.tab) {
            case 0:
                // Only the chosen icon is tinted and only its panel is made visible (0). The other
                // two panels are set to GONE (8).
                color = activity.getResources().getColor(2131034251);
                this.iconFirst.setColorFilter(color);
                this.iconSecond.setColorFilter(-1);
                this.iconThird.setColorFilter(-1);
                this.iconFourth.setColorFilter(-1);
                activity.mainPanel.setVisibility(0);
                activity.colorPanel.setVisibility(8);
                activity.stylePanel.setVisibility(8);
                break;
            case 1:
                this.iconFirst.setColorFilter(-1);
                color = activity.getResources().getColor(2131034251);
                this.iconSecond.setColorFilter(color);
                this.iconThird.setColorFilter(-1);
                this.iconFourth.setColorFilter(-1);
                activity.colorPanel.setVisibility(0);
                activity.mainPanel.setVisibility(8);
                activity.stylePanel.setVisibility(8);
                break;
            default:
                this.iconFirst.setColorFilter(-1);
                this.iconSecond.setColorFilter(-1);
                color = activity.getResources().getColor(2131034251);
                this.iconThird.setColorFilter(color);
                this.iconFourth.setColorFilter(-1);
                activity.colorPanel.setVisibility(8);
                activity.mainPanel.setVisibility(8);
                activity.stylePanel.setVisibility(0);
        }

    }
}
