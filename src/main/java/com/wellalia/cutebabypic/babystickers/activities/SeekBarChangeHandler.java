/*
 * A single listener class serves several seek bars in PortraitActivity's text editor, and the mode
 * given at construction picks which setting a progress change edits. Mode 0 sets the alpha of the
 * preview text colour and mode 1 sets the preview text size. Mode 2 sets the shadow radius, mode 3
 * the shadow dx, and any other mode the shadow dy. Each mode raises the matching colorChanged,
 * strokeChanged or shadowChanged flag on the activity, and TextAddClickListener reads those flags
 * to copy the values onto a sticker. The start and stop tracking callbacks dispatch by mode to
 * private handlers.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    /**
     * Modes 0 to 3 have their own cases in onProgressChanged, and every other value edits the
     * shadow dy.
     */
    public final int mode;
    public final PortraitActivity activity;

    public SeekBarChangeHandler(PortraitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                onUnusedBarA(seekBar);
                return;
            case 1:
                onUnusedBarB(seekBar);
                return;
            case 2:
                onUnusedBarC(seekBar);
                return;
            case 3:
                onUnusedBarD(seekBar);
                return;
            case 4:
                onUnusedBarE(seekBar);
                return;
            case 5:
                onUnusedBarF(seekBar);
                return;
            case 6:
                onUnusedBarG(seekBar);
                return;
            case 7:
                onUnusedBarH(seekBar);
                return;
            case 8:
                onUnusedBarI(seekBar);
                return;
            case 9:
                onUnusedBarJ(seekBar);
                return;
            default:
                return;
        }
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String textColor;
        switch (mode) {
            case 0: {
                PortraitActivity activity = this.activity;
                // The flag is set before the try block, so it stays raised even when the colour
                // falls back to white below.
                activity.colorChanged = true;
                try {
                    TextView textView = activity.previewText;
                    Object[] objArr = new Object[1];
                    // Masking with 16777215 (0xFFFFFF) drops the current alpha byte so that only
                    // RGB goes into the six-digit hex. For example, 0x80FF0000 becomes #FF0000,
                    // and withAlpha then combines that string with the progress value.
                    objArr[0] = Integer.valueOf(activity.previewText.getCurrentTextColor() & 16777215);
                    textColor = activity.withAlpha(progress, String.format("#%06X", objArr));
                    activity.textColor = textColor;
                    textView.setTextColor(Color.parseColor(textColor));
                    activity.previewText.invalidate();
                } catch (Exception e) {
                    e.getMessage();
                    activity.textColor = "#FFFFFF";
                    activity.previewText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                return;
            }
            case 1: {
                PortraitActivity activity = this.activity;
                activity.strokeChanged = true;
                // The preview size is progress / 1.5, so progress 30 gives 20. The sticker itself
                // later uses progress × 4 in TextAddClickListener, so the preview and the sticker
                // use different scales.
                activity.previewText.setTextSize(((float) progress) / 1.5f);
                return;
            }
            case 2: {
                PortraitActivity activity = this.activity;
                activity.shadowChanged = true;
                // The radius is taken straight from progress. All three shadow values are then
                // read back and passed to TextShadows.apply, so the preview redraws with the full
                // current shadow and not just the radius.
                activity.shadow.setRadius((float) progress);
                TextView textView = activity.previewText;
                float radius = activity.shadow.getRadius();
                float dx = activity.shadow.getDx();
                float dy = activity.shadow.getDy();
                ui.TextShadows.apply(activity.shadow, textView, radius, dx, dy);
                return;
            }
            case 3: {
                PortraitActivity activity = this.activity;
                activity.shadowChanged = true;
                // Map 0..100 progress to an offset centred on 50
                int offset = progress <= 50 ? -(50 - progress) : progress - 50;
                activity.shadow.setDx((float) offset);
                TextView textView = activity.previewText;
                float radius = activity.shadow.getRadius();
                float dx = activity.shadow.getDx();
                float dy = activity.shadow.getDy();
                ui.TextShadows.apply(activity.shadow, textView, radius, dx, dy);
                return;
            }
            // Any mode other than 0 to 3 edits the vertical offset dy, using the same centring on
            // 50 as mode 3.
            default: {
                PortraitActivity activity = this.activity;
                activity.shadowChanged = true;
                int offset = progress <= 50 ? -(50 - progress) : progress - 50;
                activity.shadow.setDy((float) offset);
                TextView textView = activity.previewText;
                float radius = activity.shadow.getRadius();
                float dx = activity.shadow.getDx();
                float dy = activity.shadow.getDy();
                ui.TextShadows.apply(activity.shadow, textView, radius, dx, dy);
                return;
            }
        }
    }

    /**
     * Mirrors onStartTrackingTouch: modes 0 to 9 go to their private handler, and any other mode
     * does nothing.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {

            case 0:
                onUnusedBarA(seekBar);
                return;
            case 1:
                onUnusedBarB(seekBar);
                return;
            case 2:
                onUnusedBarC(seekBar);
                return;
            case 3:
                onUnusedBarD(seekBar);
                return;
            case 4:
                onUnusedBarE(seekBar);
                return;
            case 5:
                onUnusedBarF(seekBar);
                return;
            case 6:
                onUnusedBarG(seekBar);
                return;
            case 7:
                onUnusedBarH(seekBar);
                return;
            case 8:
                onUnusedBarI(seekBar);
                return;
            case 9:
                onUnusedBarJ(seekBar);
                return;
            default:
        }
    }


    private void onUnusedBarA(SeekBar seekBarX) {

    }


    private void onUnusedBarB(SeekBar seekBarX) {

    }


    private void onUnusedBarC(SeekBar seekBarX) {

    }


    private void onUnusedBarD(SeekBar seekBarX) {

    }


    private void onUnusedBarE(SeekBar seekBarX) {

    }


    private void onUnusedBarF(SeekBar seekBarX) {

    }


    private void onUnusedBarG(SeekBar seekBarX) {

    }


    private void onUnusedBarH(SeekBar seekBarX) {

    }

    private void onUnusedBarI(SeekBar seekBarX) {

    }


    private void onUnusedBarJ(SeekBar seekBarX) {

    }


}
