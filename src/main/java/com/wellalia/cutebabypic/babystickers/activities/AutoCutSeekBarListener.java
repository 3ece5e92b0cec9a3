/*
 * Routes seek bar changes from the cut-out editor to one setting, chosen by mode. Text opacity,
 * text size, shadow radius, shadow X offset and shadow Y offset update the preview text live as
 * the thumb moves. Each of these live changes also sets a flag on the activity that records which
 * kind of property was edited. Mode 0 acts only when the user lets go, rebuilding the outlined
 * image on a worker thread. Its result travels through a one-element array shared between that
 * worker and the dialog's dismiss listener.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

import ui.TextShadows;

public final class AutoCutSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final AutoCutActivity activity;

    public AutoCutSeekBarListener(AutoCutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void effectProgressChanged(SeekBar bar, int paramInt, boolean paramBoolean) {
    }

    private final void startTrackingEffect(SeekBar bar) {
    }

    private final void startTrackingOpacity(SeekBar bar) {
    }

    private final void startTrackingTextSize(SeekBar bar) {
    }

    private final void startTrackingShadowRadius(SeekBar bar) {
    }

    private final void startTrackingShadowX(SeekBar bar) {
    }

    private final void startTrackingShadowY(SeekBar bar) {
    }

    private final void stopTrackingOpacity(SeekBar bar) {
    }

    private final void stopTrackingTextSize(SeekBar bar) {
    }

    private final void stopTrackingShadowRadius(SeekBar bar) {
    }

    private final void stopTrackingShadowX(SeekBar bar) {
    }

    private final void stopTrackingShadowY(SeekBar bar) {
    }

    @Override
    public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        AutoCutActivity act = activity;
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                Object[] arrayOfObject = new Object[1];
                act.hasEditedColor = true;
                try {
                    // Masks off the alpha byte so only RGB remains, then formats it as six hex
                    // digits. For example, opaque red 0xFFFF0000 becomes "#FF0000" before
                    // applyOpacity combines it with the progress value.
                    int i = act.previewText.getCurrentTextColor() & 0xFFFFFF;
                    arrayOfObject[0] = i;
                    act.textColorHex = act.applyOpacity(paramInt, String.format("#%06X", arrayOfObject));
                    act.previewText.setTextColor(Color.parseColor(act.textColorHex));
                    act.previewText.invalidate();
                    break;
                } catch (Exception exception) {
                    exception.getMessage();
                    // If the combined colour string cannot be parsed, or anything else in the
                    // block throws, the text falls back to opaque white and the stored hex is
                    // reset to match.
                    act.textColorHex = "#FFFFFF";
                    act.previewText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                }
            }
            case 2: {
                act.isTextureApplied = true;
                // Progress is divided by 1.5, so progress 30 gives a text size of 20 and progress
                // 0 gives 0.
                act.previewText.setTextSize(paramInt / 1.5f);
                break;
            }
            case 3: {
                act.isShadowChanged = true;
                act.shadowSettings.setRadius(paramInt);
                // Re-applies the whole shadow from the stored settings, so radius, dx and dy
                // always stay consistent with each other.
                TextShadows.apply(act.shadowSettings, act.previewText, act.shadowSettings.getRadius(), act.shadowSettings.getDx(), act.shadowSettings.getDy());
                break;
            }
            case 4: {
                act.isShadowChanged = true;
                // Both branches compute progress − 50, centring the range on 50. Progress 20 gives
                // an offset of −30, 50 gives 0 and 80 gives 30.
                if (paramInt <= 50)
                    paramInt = -(50 - paramInt);
                else
                    paramInt -= 50;
                act.shadowSettings.setDx(paramInt);
                TextShadows.apply(act.shadowSettings, act.previewText, act.shadowSettings.getRadius(), act.shadowSettings.getDx(), act.shadowSettings.getDy());
                break;
            }
            default: {
                act.isShadowChanged = true;
                if (paramInt <= 50)
                    paramInt = -(50 - paramInt);
                else
                    paramInt -= 50;
                act.shadowSettings.setDy(paramInt);
                TextShadows.apply(act.shadowSettings, act.previewText, act.shadowSettings.getRadius(), act.shadowSettings.getDx(), act.shadowSettings.getDy());
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        switch (mode) {
            default: {
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar paramSeekBar) {
        switch (mode) {
            default:
                break;
            case 0: {
                int i = paramSeekBar.getProgress();
                AutoCutActivity act = activity;
                // Progress 0 restores the saved bitmap directly, with no background work or
                // dialog.
                if (i == 0) {
                    act.photoView.setImageBitmap(act.tempBitmapTwo);
                    break;
                }
                Bitmap bitmap = act.tempBitmapTwo;
                int j = paramSeekBar.getProgress();
                // The dialog cannot be cancelled by the user, so it stays up until it is dismissed
                // in code.
                ProgressDialog dialog = ProgressDialog.show(act, "", act.getResources().getString(2131820847), true);
                dialog.setCancelable(false);
                Bitmap[] arrayOfBitmap = new Bitmap[1];
                // The worker receives the empty one-slot array. The dismiss listener later reads
                // slot 0 into scaledBitmap and the photo view, so the result must be stored there
                // before the dialog is dismissed.
                new Thread(new OutlineWorker(act, arrayOfBitmap, bitmap, j, dialog)).start();
                dialog.setOnDismissListener(new DismissBitmapListener(act, arrayOfBitmap));
                break;
            }
        }
    }
}
