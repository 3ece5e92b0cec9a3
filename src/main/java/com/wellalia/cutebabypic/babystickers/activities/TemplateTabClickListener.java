/*
 * Switches the template category screen between its two tabs, or goes back. Modes 0 and 1 show one
 * list, hide the other, reset every tab's style through resetTabStyles, and then mark the chosen
 * tab with the selected background and icon and label colour. Any other mode acts as back.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.wellalia.cutebabypic.babystickers.R;

public final class TemplateTabClickListener implements View.OnClickListener
{
    /**
     * 0 is the first tab, 1 is the second tab, and any other value means back.
     */
    public final int mode;
    public final TemplateCatActivity activity;

    public TemplateTabClickListener(TemplateCatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(mode) {
            case 0:
                activity.templateList.setVisibility(View.GONE);
                activity.categoryList.setVisibility(View.VISIBLE);
                // The reset must come before the highlight, so the previously selected tab loses
                // its style and only the clicked tab stays marked.
                TemplateCatActivity.resetTabStyles(activity);
                activity.firstTab.setBackgroundResource(R.drawable.bg_tab_selected);
                activity.firstTabIcon.setColorFilter(ContextCompat.getColor(activity, R.color.tab_icon_selected));
                activity.firstTabLabel.setTextColor(ContextCompat.getColor(activity, R.color.tab_icon_selected));
                break;
            case 1:
                activity.templateList.setVisibility(View.VISIBLE);
                activity.categoryList.setVisibility(View.GONE);
                TemplateCatActivity.resetTabStyles(activity);
                activity.secondTab.setBackgroundResource(R.drawable.bg_tab_selected);
                activity.secondTabIcon.setColorFilter(ContextCompat.getColor(activity, R.color.tab_icon_selected));
                activity.secondTabLabel.setTextColor(ContextCompat.getColor(activity, R.color.tab_icon_selected));
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
