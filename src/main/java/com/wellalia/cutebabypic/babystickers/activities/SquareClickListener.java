/*
 * One click-listener type serves many controls of the square collage editor, with the action
 * chosen by the mode given at construction. Most actions first collapse the tool panel and the
 * preview card (visibility 8 is GONE, 0 is VISIBLE) and reset the tab text colours. Modes 1, 2 and
 * 3 share the activity's lastTapTime, so a tap within one second of the previous accepted tap on
 * any of them is ignored. Saving renders the canvas to a PNG, then routes the preview screen
 * launch through the interstitial ad manager.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.R;

import ads.interstitial.AdManager;

import androidx.core.content.ContextCompat;
import utils.AppUtils;
import strings.StringUtils;
import adactions.StartActivityAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SquareClickListener implements View.OnClickListener {

    public final int mode;
    public final SquareActivity activity;

    public SquareClickListener(SquareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SquareActivity act = activity;
        switch (mode) {
            case 0: {
                act.toolPanel.setVisibility(8);
                act.resetTextColors();
                // While initialized is true, the action is refused with a message instead of
                // opening the preview card.
                if (!act.initialized) {
                    if (act.selectedView != null) {
                        // A card that is already visible is just hidden, so repeated taps toggle
                        // it.
                        if (act.previewCard.getVisibility() != 0) {
                            act.toolPanel.setVisibility(8);
                            for (int i = 0; i < act.stickerContainer.getChildCount(); i++) {
                                // Checks that the selection is still a child of the sticker
                                // container by comparing hash codes. A selection no longer in the
                                // container gets the same message as having none.
                                if (act.selectedView.hashCode() == act.stickerContainer.getChildAt(i).hashCode()) {
                                    act.labelFour.setTextColor(ContextCompat.getColor(act, R.color.tab_text_selected));
                                    act.previewCard.setVisibility(0);
                                    return;
                                }
                            }
                            Toast.makeText(act, act.getResources().getString(2131820885), 0).show();
                            return;
                        }
                        act.previewCard.setVisibility(8);
                    } else {
                        Toast.makeText(act, act.getResources().getString(2131820885), 0).show();
                    }
                } else {
                    Toast.makeText(act, act.getResources().getString(2131820849), 0).show();
                }
                break;
            }
            case 1: {
                act.toolPanel.setVisibility(8);
                // Taps less than 1000 ms after the last accepted one are dropped without updating
                // lastTapTime, so rapid repeated taps cannot start a second save.
                if (SystemClock.elapsedRealtime() - act.lastTapTime < 1000) {
                    break;
                }
                act.lastTapTime = SystemClock.elapsedRealtime();
                if (!act.initialized) {
                    act.previewCard.setVisibility(8);
                    // Selection is cleared and the card hidden before the drawing cache is built,
                    // so the saved image shows the canvas in its deselected state.
                    act.deselectAll();
                    act.canvasFrame.setDrawingCacheEnabled(true);
                    act.canvasFrame.buildDrawingCache();
                    // The copy uses RGB_565, which has no alpha channel. It is taken before the
                    // cache is destroyed because it must outlive the cache.
                    Bitmap bitmap = act.canvasFrame.getDrawingCache().copy(Bitmap.Config.RGB_565, false);
                    act.canvasFrame.destroyDrawingCache();
                    // Names the file CB plus a MMddyyyy_HHmmss stamp with a .png extension, inside
                    // the app's save directory.
                    String timestamp = new SimpleDateFormat("MMddyyyy_HHmmss").format(new Date());
                    File file = new File(AppUtils.saveDirectory, StringUtils.concat("CB", timestamp, ".png"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // PNG is lossless, so the encoder ignores the quality value of 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        Intent previewIntent = new Intent(act, PreviewActivity.class);
                        previewIntent.putExtra("path", file.getAbsolutePath());
                        StartActivityAction startAction = new StartActivityAction(act, previewIntent, 12, false);
                        // The preview launch is wrapped as an action and passed to
                        // showInterstitial rather than started directly. The success toast is
                        // shown without waiting for it.
                        AdManager.showInterstitial(act, AdManager.adUnitIdRewarded, startAction);
                        Toast.makeText(act, act.getResources().getString(R.string.saved_successfully), 0).show();
                    } catch (IOException iOException) {
                        iOException.getMessage();
                        iOException.printStackTrace();
                        // On a write failure the partial file is removed and an error message is
                        // shown.
                        file.delete();
                        Toast.makeText(act, act.getResources().getString(2131820849), 0).show();
                        return;
                    }
                    break;
                }
                Toast.makeText(act, act.getResources().getString(2131820849), 0).show();
                break;
            }
            case 2: {
                act.resetTextColors();
                act.toolPanel.setVisibility(8);
                if (SystemClock.elapsedRealtime() - act.lastTapTime < 1000) {
                    break;
                }
                act.lastTapTime = SystemClock.elapsedRealtime();
                act.previewCard.setVisibility(8);

                Intent intent = new Intent(act, GalleryActivity.class);
                // Tells the gallery how many images the collage currently holds, through the max
                // extra.
                intent.putExtra("max", act.selectedImages.size());
                intent.putExtra("category", "square1");
                act.pickImageLauncher.launch(intent);
                break;
            }
            case 3: {
                act.resetTextColors();
                act.toolPanel.setVisibility(8);
                if (SystemClock.elapsedRealtime() - act.lastTapTime < 1000) {
                    break;
                }
                act.lastTapTime = SystemClock.elapsedRealtime();
                act.previewCard.setVisibility(8);
                Intent intent1 = new Intent(act, SquareCollageSelection.class);
                // Both pickers use the same launcher, so their results reach one shared callback.
                intent1.putExtra("repeat", true);
                act.pickImageLauncher.launch(intent1);
                break;
            }
            case 4: {
                act.resetTextColors();
                act.previewCard.setVisibility(8);
                if (act.toolPanel.getVisibility() == 0) {
                    act.toolPanel.setVisibility(8);
                    break;
                }
                act.toolPanel.setVisibility(0);
                // Only opening the panel highlights its tab; closing it leaves the colours as
                // reset above.
                act.labelFive.setTextColor(ContextCompat.getColor(act, R.color.tab_text_selected));
                break;
            }
            case 5: {
                act.previewCard.setVisibility(8);
                act.toolPanel.setVisibility(8);
                act.resetTextColors();
                act.showTextEditor();
                break;
            }
            case 6: {
                // Mode 6 only closes backDialog, while mode 7 closes it and also finishes the
                // activity.
                act.backDialog.dismiss();
                break;
            }
            case 7: {
                act.backDialog.dismiss();
                act.finish();
                break;
            }
            case 8: {
                act.textEditorDialog.dismiss();
                break;
            }
            case 9: {
                act.toolPanel.setVisibility(8);
                act.onBackPressed();
                break;
            }
            case 10: {
                act.deselectAll();
                act.previewCard.setVisibility(8);
                break;
            }
            case 11: {
                act.toolPanel.setVisibility(8);
                View view1 = act.selectedView;
                if (view1 != null) {
                    // Adds a further 90 degrees on each tap without wrapping, so taps from an
                    // unrotated start give 90, 180, 270 and then 360.
                    float f = view1.getRotation() + 90.0f;
                    view1.setRotation(f);
                }
                break;
            }
            default: {
                act.toolPanel.setVisibility(8);
                act.previewCard.setVisibility(8);
                act.toggleLayerList();
                break;
            }
        }
    }
}
