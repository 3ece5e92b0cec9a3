/*
 * Switches the frame screen between its two category tabs, or goes back. Mode 0 or 1 loads that
 * category's frame list from activity.frameCats into the shared catAdapter. It then clears both
 * tabs' highlight and highlights only the chosen one. Any other mode calls onBackPressed.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import app.ui.FrameAdapter;
import androidx.core.content.ContextCompat;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameData;

import java.util.ArrayList;

public final class FrameCatClickListener implements View.OnClickListener {
    public final int mode;
    public final FramesCatActivity activity;

    public FrameCatClickListener(FramesCatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FramesCatActivity activity = this.activity;
                FrameAdapter frameAdapter = activity.catAdapter;
                // Needs frameCats to be set and hold at least two entries; the tab listeners are
                // attached even when the "FrameCat" extra was missing and frameCats is null.
                frameAdapter.items = (ArrayList) ((FrameData) activity.frameCats.get(0)).getFrameCatList();
                frameAdapter.notifyDataSetChanged();
                // Resetting both tabs first means only the tapped tab is left highlighted.
                FramesCatActivity.resetTabColors(activity);
                activity.firstTab.setBackgroundResource(R.drawable.frame_button);
                activity.firstTabIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                activity.firstTabLabel.setTextColor(ContextCompat.getColor(activity, R.color.white));
                return;
            case 1:
                activity = this.activity;
                frameAdapter = activity.catAdapter;
                frameAdapter.items = (ArrayList) ((FrameData) activity.frameCats.get(1)).getFrameCatList();
                frameAdapter.notifyDataSetChanged();
                FramesCatActivity.resetTabColors(activity);
                activity.secondTab.setBackgroundResource(R.drawable.frame_button);
                activity.secondTabIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                // The second tab's label is highlighted with its tab, as in the first-tab case above.
                activity.secondTabLabel.setTextColor(ContextCompat.getColor(activity, R.color.white));
                return;
            default:
                // Reached with mode 2, which FramesCatActivity sets on the back button.
                this.activity.onBackPressed();
        }
    }
}
