/*
 * Applies seek bar changes from the square screen's text dialog to the preview text and records
 * which style changed. The mode fixed at construction selects opacity (0), size (1), shadow radius
 * (2), shadow x offset (3) or shadow y offset (any other value). Each mode raises
 * pendingColorChange, pendingFontChange or shadowChanged on SquareActivity.
 * SquareAddTextClickListener reads and clears those flags when the text is committed.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import ui.TextShadows;

public final class SquareTextStyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SquareActivity activity;

    public SquareTextStyleSeekBarListener(SquareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
        switch (mode) {
            case 0:
                activity.pendingColorChange = true;
                try {
                    // Masking with 16777215 keeps only the RGB bits, so a color of 0xFF00FF00
                    // becomes "#00FF00" before applyOpacity combines it with the progress.
                    activity.textColorString = activity.applyOpacity(i, String.format("#%06X", new Object[]{Integer.valueOf(activity.previewText.getCurrentTextColor() & 16777215)}));
                    activity.previewText.setTextColor(Color.parseColor(activity.textColorString));
                    activity.previewText.invalidate();
                    return;
                } catch (Exception e) {
                    // If the string from applyOpacity cannot be parsed, or anything else in the
                    // block throws, the color falls back to white.
                    e.getMessage();
                    activity.textColorString = "#FFFFFF";
                    activity.previewText.setTextColor(Color.parseColor("#FFFFFF"));
                    return;
                }
            case 1:
                activity.pendingFontChange = true;
                // The preview size is the progress divided by 1.5, so progress 60 gives 40.
                activity.previewText.setTextSize(((float) i) / 1.5f);
                return;
            case 2:
                activity.shadowChanged = true;
                activity.currentShadow.setRadius((float) i);
                TextView textView = activity.previewText;
                TextShadows.apply(activity.currentShadow, textView, activity.currentShadow.getRadius(), activity.currentShadow.getDx(), activity.currentShadow.getDy());
                return;
            case 3:
                activity.shadowChanged = true;
                // Both branches give i minus 50, which centers the range on 0: progress 20 gives
                // -30 and progress 80 gives 30.
                if (i <= 50) {
                    i = -(50 - i);
                } else {
                    i -= 50;
                }
                activity.currentShadow.setDx((float) i);
                TextView textView2 = activity.previewText;
                TextShadows.apply(activity.currentShadow, textView2, activity.currentShadow.getRadius(), activity.currentShadow.getDx(), activity.currentShadow.getDy());
                return;
            default:
                activity.shadowChanged = true;
                if (i <= 50) {
                    i = -(50 - i);
                } else {
                    i -= 50;
                }
                activity.currentShadow.setDy((float) i);
                TextView textView3 = activity.previewText;
                TextShadows.apply(activity.currentShadow, textView3, activity.currentShadow.getRadius(), activity.currentShadow.getDx(), activity.currentShadow.getDy());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final int mode;
}
