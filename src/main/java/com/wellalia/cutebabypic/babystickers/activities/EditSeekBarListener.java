/*
 * Turns seek-bar progress into EditActivity state. Actions 0 to 3 divide progress by 10 for the
 * mainImage adjustments. Action 4 rebuilds textPreview's color with a new alpha, and action 5 sets
 * the text size. Actions 6 to 8 edit the activity's shared shadow object and reapply all three of
 * its values through ui.TextShadows.apply. The flags shadowEnabled, textChanged and shadowChanged
 * are set on the activity, not kept here. Only onProgressChanged does any work.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

// Seek-bar progress listener for the image adjustments and the text color, size and shadow controls, chosen by 'action'.
public final class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Values 0 to 7 have their own cases, and any other value reaches the default branch, which
     * sets the shadow's dy.
     */
    public final int action;
    public final EditActivity activity;

    public EditSeekBarListener(EditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    private void noOpA(SeekBar seekBar) {
    }

    private void noOpB(SeekBar seekBar) {
    }

    private void noOpC(SeekBar seekBar) {
    }

    private void noOpD(SeekBar seekBar) {
    }

    private void noOpE(SeekBar seekBar) {
    }

    private void noOpF(SeekBar seekBar) {
    }

    private void noOpG(SeekBar seekBar) {
    }

    private void noOpH(SeekBar seekBar) {
    }

    private void noOpI(SeekBar seekBar) {
    }

    private void noOpJ(SeekBar seekBar) {
    }

    private void noOpK(SeekBar seekBar) {
    }

    private void noOpL(SeekBar seekBar) {
    }

    private void noOpM(SeekBar seekBar) {
    }

    private void noOpN(SeekBar seekBar) {
    }

    private void noOpO(SeekBar seekBar) {
    }

    private void noOpP(SeekBar seekBar) {
    }

    private void noOpQ(SeekBar seekBar) {
    }

    private void noOpR(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.action) {
            case 0:
                EditActivity editActivity = this.activity;
                editActivity.getClass();
                // The effect value is progress divided by 10, so progress 10 gives 1.0f and
                // progress 15 gives 1.5f.
                editActivity.mainImage.setBrightness(i / 10.0f);
                return;
            case 1:
                EditActivity editActivity2 = this.activity;
                editActivity2.getClass();
                editActivity2.mainImage.setContrast(i / 10.0f);
                return;
            case 2:
                EditActivity editActivity3 = this.activity;
                editActivity3.getClass();
                editActivity3.mainImage.setSaturation(i / 10.0f);
                return;
            case 3:
                EditActivity editActivity4 = this.activity;
                editActivity4.getClass();
                editActivity4.mainImage.setWarmth(i / 10.0f);
                return;
            case 4:
                EditActivity editActivity5 = this.activity;
                editActivity5.shadowEnabled = true;
                try {
                    // Masking with 0xFFFFFF drops the current alpha and keeps the RGB as six hex
                    // digits, so 0x80FF0000 becomes "#FF0000". applyAlpha then combines progress
                    // with that string to form the stored color.
                    String format = String.format("#%06X", 16777215 & editActivity5.textPreview.getCurrentTextColor());
                    editActivity5.currentColor = editActivity5.applyAlpha(i, format);
                    editActivity5.textPreview.setTextColor(Color.parseColor(editActivity5.currentColor));
                    editActivity5.textPreview.invalidate();
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    editActivity5.currentColor = "#FFFFFF";
                    editActivity5.textPreview.setTextColor(Color.parseColor("#FFFFFF"));
                    return;
                }
            case 5:
                EditActivity editActivity6 = this.activity;
                editActivity6.textChanged = true;
                // setTextSize(float) takes sp units, so progress 30 gives 20 sp.
                editActivity6.textPreview.setTextSize(i / 1.5f);
                return;
            case 6:
                EditActivity editActivity7 = this.activity;
                editActivity7.shadowChanged = true;
                // The radius is the raw progress. The values are then read back from shadow, so
                // apply always gets all three current settings.
                editActivity7.shadow.setRadius(i);
                TextView textView = editActivity7.textPreview;
                float radius = editActivity7.shadow.getRadius();
                float dx = editActivity7.shadow.getDx();
                float dy = editActivity7.shadow.getDy();
                ui.TextShadows.apply(editActivity7.shadow, textView, radius, dx, dy);
                return;
            case 7:
                EditActivity editActivity8 = this.activity;
                editActivity8.shadowChanged = true;
                // Both branches compute i - 50, which centers the offset on progress 50: 0 gives
                // -50, 50 gives 0 and 80 gives 30.
                if (i <= 50) {
                    i = -(50 - i);
                } else {
                    i -= 50;
                }
                editActivity8.shadow.setDx(i);
                TextView textView2 = editActivity8.textPreview;
                float radius2 = editActivity8.shadow.getRadius();
                float dx2 = editActivity8.shadow.getDx();
                float dy2 = editActivity8.shadow.getDy();
                ui.TextShadows.apply(editActivity8.shadow, textView2, radius2, dx2, dy2);
                return;
            default:
                EditActivity editActivity9 = this.activity;
                editActivity9.shadowChanged = true;
                // The same centering as case 7, applied to the vertical offset: progress 20 gives
                // dy -30.
                if (i <= 50) {
                    i = -(50 - i);
                } else {
                    i -= 50;
                }
                editActivity9.shadow.setDy(i);
                TextView textView3 = editActivity9.textPreview;
                float radius3 = editActivity9.shadow.getRadius();
                float dx3 = editActivity9.shadow.getDx();
                float dy3 = editActivity9.shadow.getDy();
                ui.TextShadows.apply(editActivity9.shadow, textView3, radius3, dx3, dy3);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
