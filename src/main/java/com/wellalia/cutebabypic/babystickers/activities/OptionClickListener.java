/*
 * Repaints the feedback dialog's five face icons, text color and background when a face is tapped,
 * and records a coarse rating on MainActivity. MainActivity creates one instance per face with
 * variant 0-4, all sharing the same views, so each tap resets the whole row.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellalia.cutebabypic.babystickers.R;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Position of this listener's face, 0 for the first; any value above 3 behaves like the last
     * face.
     */
    public final int variant;
    public final MainActivity activity;
    public final TextView titleView;
    public final RelativeLayout cardLayout;
    public final ImageView iconView1, iconView2, iconView3, iconView4, iconView5;

    public OptionClickListener(MainActivity activity, TextView titleView, RelativeLayout cardLayout,
                               ImageView iconView1, ImageView iconView2, ImageView iconView3,
                               ImageView iconView4, ImageView iconView5, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.titleView = titleView;
        this.cardLayout = cardLayout;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
    }

    @Override
    public final void onClick(View view) {
        // Variant n marks icons 1 through n+1 as selected and the rest as unselected. For example,
        // variant 2 (third face) selects icons 1-3, leaves 4-5 unselected and sets selectedOption
        // to 1. Variants 0-2 use color_1 and background_color1 with rating 1, while variant 3 and
        // the default case use color_2 and background_color2 with rating 2.
        switch (variant) {
            case 0:
                activity.selectedOption = 1;
                titleView.setTextColor(activity.getResources().getColor(R.color.color_1));
                cardLayout.setBackgroundResource(R.drawable.background_color1);
                iconView1.setImageResource(R.drawable.select_1);
                iconView2.setImageResource(R.drawable.unselect_1);
                iconView3.setImageResource(R.drawable.unselect_1);
                iconView4.setImageResource(R.drawable.unselect_1);
                iconView5.setImageResource(R.drawable.unselect_1);
                break;
            case 1:
                activity.selectedOption = 1;
                titleView.setTextColor(activity.getResources().getColor(R.color.color_1));
                cardLayout.setBackgroundResource(R.drawable.background_color1);
                iconView1.setImageResource(R.drawable.select_1);
                iconView2.setImageResource(R.drawable.select_1);
                iconView3.setImageResource(R.drawable.unselect_1);
                iconView4.setImageResource(R.drawable.unselect_1);
                iconView5.setImageResource(R.drawable.unselect_1);
                break;
            case 2:
                activity.selectedOption = 1;
                titleView.setTextColor(activity.getResources().getColor(R.color.color_1));
                cardLayout.setBackgroundResource(R.drawable.background_color1);
                iconView1.setImageResource(R.drawable.select_1);
                iconView2.setImageResource(R.drawable.select_1);
                iconView3.setImageResource(R.drawable.select_1);
                iconView4.setImageResource(R.drawable.unselect_1);
                iconView5.setImageResource(R.drawable.unselect_1);
                break;
            case 3:
                activity.selectedOption = 2;
                titleView.setTextColor(activity.getResources().getColor(R.color.color_2));
                cardLayout.setBackgroundResource(R.drawable.background_color2);
                iconView1.setImageResource(R.drawable.select_1);
                iconView2.setImageResource(R.drawable.select_1);
                iconView3.setImageResource(R.drawable.select_1);
                iconView4.setImageResource(R.drawable.select_1);
                iconView5.setImageResource(R.drawable.unselect_1);
                break;
            default:
                activity.selectedOption = 2;
                titleView.setTextColor(activity.getResources().getColor(R.color.color_2));
                cardLayout.setBackgroundResource(R.drawable.background_color2);
                iconView1.setImageResource(R.drawable.select_1);
                iconView2.setImageResource(R.drawable.select_1);
                iconView3.setImageResource(R.drawable.select_1);
                iconView4.setImageResource(R.drawable.select_1);
                iconView5.setImageResource(R.drawable.select_1);
                break;
        }
    }
}
