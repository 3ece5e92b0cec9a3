/*
 * Handles clicks for many PortraitActivity buttons through one listener, where the action code
 * chosen at construction picks the branch. Each branch reads and changes public fields of the
 * activity, such as overlayPanel, popupCard, selectedView, startTime, the dialogs and
 * pickImageLauncher. Most branches close the overlay panel and popup card before opening anything
 * else. Actions 2 and 3 start other screens through pickImageLauncher, so their results come back
 * to the activity's registered callback. Action 1 renders the canvas to a PNG file and opens
 * PreviewActivity through the interstitial ad flow.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.interstitial.AdManager;
import adactions.StartActivityAction;
import androidx.core.content.ContextCompat;
import strings.StringUtils;
import utils.AppUtils;

public final class PortraitClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 11 have their own branches. Any other value falls to the default branch, which
     * toggles the layer panel.
     */
    public final int action;
    public final PortraitActivity activity;

    public PortraitClickListener(PortraitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PortraitActivity activity = this.activity;
        String fontToken;
        switch(this.action) {
            case 0:
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. Toast duration 0 is the short
                // length.
                activity.overlayPanel.setVisibility(8);
                activity.resetTabColors();
                // While firstLaunch is true, this button only shows a message.
                if (!activity.firstLaunch) {
                    if (activity.selectedView == null) {
                        Toast.makeText(activity, activity.getResources().getString(2131820885), 0).show();
                    } else if (activity.popupCard.getVisibility() == 0) {
                        activity.popupCard.setVisibility(8);
                    } else {
                        activity.overlayPanel.setVisibility(8);

                        // Show the popup only if the selected view is still on the canvas
                        for(int index = 0; index < activity.stickerContainer.getChildCount(); ++index) {
                            // The selection counts as still on the canvas when some child's
                            // hashCode equals its own. If no child matches, for example after the
                            // sticker was removed, the same message as for "no selection" is
                            // shown.
                            if (activity.selectedView.hashCode() == activity.stickerContainer.getChildAt(index).hashCode()) {
                                activity.tabLabel4.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_selected));
                                activity.popupCard.setVisibility(0);
                                return;
                            }
                        }

                        Toast.makeText(activity, activity.getResources().getString(2131820885), 0).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(2131820849), 0).show();
                }
                return;
            case 1:
                // Debounce: with startTime 5000 and now 5600, the gap of 600 ms is under 1000, so
                // the click is ignored. startTime is updated only when a save actually proceeds.
                if (SystemClock.elapsedRealtime() - activity.startTime < 1000L) {
                    return;
                } else if (!activity.firstLaunch) {
                    activity.startTime = SystemClock.elapsedRealtime();
                    activity.overlayPanel.setVisibility(8);
                    activity.popupCard.setVisibility(8);
                    // Borders are hidden before the drawing cache is built, so selection outlines
                    // do not appear in the saved image.
                    activity.hideAllBorders();
                    activity.fullLayer.setDrawingCacheEnabled(true);
                    activity.fullLayer.buildDrawingCache();
                    Bitmap drawingCache = activity.fullLayer.getDrawingCache();
                    // The cache is copied to RGB_565 (no alpha, 16 bits per pixel) before
                    // destroyDrawingCache, so the bitmap being compressed no longer depends on the
                    // cache.
                    Bitmap bitmap = drawingCache.copy(Bitmap.Config.RGB_565, false);
                    activity.fullLayer.destroyDrawingCache();
                    // The pattern gives month, day, year and time to the second. Because saves are
                    // at least 1000 ms apart, two saves always land in different seconds and get
                    // different names.
                    String timestamp = (new SimpleDateFormat("MMddyyyy_HHmmss")).format(new Date());
                    File file = new File(AppUtils.saveDir, StringUtils.concat("CB", timestamp, ".png"));

                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        Intent previewIntent = new Intent(activity, PreviewActivity.class);
                        previewIntent.putExtra("path", file.getAbsolutePath());
                        // The preview screen is opened by StartActivityAction with request code
                        // 11, which runs through the ad manager's interstitial call.
                        AdManager.showInterstitial(activity, AdManager.adUnitIdRewarded, new StartActivityAction(activity, previewIntent, 11, false));
                        Toast.makeText(activity, activity.getResources().getString(2131820697), 0).show();
                        fontToken = activity.defaultFontToken;
                    } catch (IOException e) {
                        fontToken = activity.defaultFontToken;
                        e.getMessage();
                        e.printStackTrace();
                        // On a write failure the partial file is deleted and the same message as
                        // for firstLaunch is shown.
                        file.delete();
                        Toast.makeText(activity, activity.getResources().getString(2131820849), 0).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(2131820849), 0).show();
                }
                return;
            case 2: {
                activity.resetTabColors();
                activity.overlayPanel.setVisibility(8);
                activity.popupCard.setVisibility(8);
                Intent galleryIntent = new Intent(activity, GalleryActivity.class);
                // "max" is the number of images the layout already holds, so the gallery is
                // limited to that count.
                galleryIntent.putExtra("max", activity.selectedImages.size());
                galleryIntent.putExtra("category", "portrait1");
                activity.pickImageLauncher.launch(galleryIntent);
                return;
            }
            case 3: {
                activity.resetTabColors();
                activity.overlayPanel.setVisibility(8);
                activity.popupCard.setVisibility(8);
                Intent selectionIntent = new Intent(activity, PortraitCollageSelection.class);
                // With "repeat" set, PortraitCollageSelection routes the chosen template through
                // IntentAdAction instead of StartActivityAction.
                selectionIntent.putExtra("repeat", true);
                activity.pickImageLauncher.launch(selectionIntent);
                return;
            }
            case 4: {
                activity.resetTabColors();
                activity.popupCard.setVisibility(8);
                // The overlay panel toggles, and its tab label is highlighted only when the panel
                // opens.
                if (activity.overlayPanel.getVisibility() == 0) {
                    activity.overlayPanel.setVisibility(8);
                } else {
                    activity.tabLabel5.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_selected));
                    activity.overlayPanel.setVisibility(0);
                }
                return;
            }
            case 5: {
                activity.resetTabColors();
                activity.overlayPanel.setVisibility(8);
                activity.popupCard.setVisibility(8);
                activity.showTextEditor();
                return;
            }
            case 6:
                activity.exitDialog.dismiss();
                return;
            case 7:
                // Action 7 closes the exit dialog and then finishes the activity. Action 6 only
                // closes the dialog.
                activity.exitDialog.dismiss();
                activity.finish();
                return;
            case 8:
                activity.editorDialog.dismiss();
                return;
            case 9:
                activity.overlayPanel.setVisibility(8);
                activity.onBackPressed();
                return;
            case 10:
                fontToken = activity.defaultFontToken;
                // The layer panel is closed only if it is open, then borders and the popup are
                // hidden, which clears the selection's visible state.
                if (activity.panelOpen) {
                    activity.toggleLayerPanel();
                }

                activity.hideAllBorders();
                activity.popupCard.setVisibility(8);
                return;
            case 11:
                activity.overlayPanel.setVisibility(8);
                View selected = activity.selectedView;
                if (selected != null) {
                    // Each tap adds 90 degrees clockwise without wrapping, so 270 becomes 360
                    // rather than 0. A null selection is ignored.
                    selected.setRotation(selected.getRotation() + 90.0F);
                }
                return;
            default:
                activity.overlayPanel.setVisibility(8);
                activity.popupCard.setVisibility(8);
                activity.toggleLayerPanel();
        }
    }
}
