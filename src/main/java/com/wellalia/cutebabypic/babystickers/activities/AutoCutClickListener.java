/*
 * Handles every button and dialog tap on the AutoCutActivity editor: each button gets its own
 * instance with a type code, and onClick switches on that code. No branch keeps state in the
 * listener; all of them read and change fields of the shared activity, so a panel hidden by one
 * branch (stickerCard, loadingLayout, bottomCard) is the same one another branch toggles. The save
 * branch (type 3) captures canvasContainer as a bitmap, writes it as a PNG to AppUtils.outputDir,
 * and passes a preview intent through the interstitial ad. The picker branches return their result
 * through the activity's imagePickerLauncher. Type 3 and the default branch share startTime as a
 * one-second debounce.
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
import strings.StringUtils;
import utils.AppUtils;

public final class AutoCutClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int type;
    /**
     * The listener reads and writes this activity's views and flags.
     */
    public final AutoCutActivity activity;

    /**
     * Types 0 to 13 each reach a named branch. Any other value falls to the default branch, which
     * is a debounced back press.
     */
    public AutoCutClickListener(AutoCutActivity autoCutActivity, int type) {
        this.type = type;
        this.activity = autoCutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Turns the selected sticker a quarter turn clockwise. The angle keeps growing rather
            // than wrapping, so 270 becomes 360, not 0. With nothing selected the tap does
            // nothing.
            case 0:
                View selected = this.activity.selectedView;
                if (selected != null) {
                    selected.setRotation(selected.getRotation() + 90.0f);
                    return;
                }
                return;
            // Closes the sticker and loading panels before toggleLayerPanel, so the layer panel is
            // the only one of them left in play.
            case 1:
                AutoCutActivity autoCutActivity = this.activity;
                autoCutActivity.stickerCard.setVisibility(8);
                autoCutActivity.loadingLayout.setVisibility(8);
                autoCutActivity.toggleLayerPanel();
                return;
            // The checks run in a fixed order: first run shows save_message, no selection shows
            // the sticker hint, an open sticker card is closed, and otherwise the card opens.
            case 2:
                AutoCutActivity autoCutActivity2 = this.activity;
                autoCutActivity2.loadingLayout.setVisibility(8);
                autoCutActivity2.bottomCard.setVisibility(8);
                if (autoCutActivity2.isFirstRun) {
                    Toast.makeText(autoCutActivity2, autoCutActivity2.getResources().getString(R.string.save_message), 0).show();
                    return;
                } else if (autoCutActivity2.selectedView == null) {
                    Toast.makeText(autoCutActivity2, autoCutActivity2.getResources().getString(R.string.sticker_text), 0).show();
                    return;
                } else if (autoCutActivity2.stickerCard.getVisibility() == 0) {
                    autoCutActivity2.stickerCard.setVisibility(8);
                    return;
                } else {
                    autoCutActivity2.loadingLayout.setVisibility(8);
                    // Only show the sticker controls if the selected view is still on the canvas
                    for (int i = 0; i < autoCutActivity2.stickerCanvas.getChildCount(); i++) {
                        if (autoCutActivity2.selectedView.hashCode() == autoCutActivity2.stickerCanvas.getChildAt(i).hashCode()) {
                            autoCutActivity2.stickerCard.setVisibility(0);
                            return;
                        }
                    }
                    // Reached when selectedView is no longer a child of stickerCanvas. For
                    // example, with children A and B and a stale selection C, the loop checks
                    // both, finds no match and shows the hint instead of opening the card.
                    Toast.makeText(autoCutActivity2, autoCutActivity2.getResources().getString(R.string.sticker_text), 0).show();
                    return;
                }
            // Save flow. The default branch uses the same startTime, so a tap within 1000 ms of
            // the last accepted save or back tap is ignored. For example, a tap at 5400 ms after
            // one accepted at 5000 ms returns at once.
            case 3:
                if (SystemClock.elapsedRealtime() - this.activity.startTime < 1000) {
                    return;
                }
                // The time is stored before the readiness and first-run checks, so even a rejected
                // tap restarts the one-second window.
                this.activity.startTime = SystemClock.elapsedRealtime();
                if (!this.activity.isReady) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.get_image), 0).show();
                    return;
                }
                this.activity.stickerCard.setVisibility(8);
                if (this.activity.isFirstRun) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.save_message), 0).show();
                    return;
                }
                // Slides loadingLayout left by its own width over 300 ms. EmptyAnimatorListener
                // runs when the slide ends.
                this.activity.loadingLayout.animate().translationX((float) (-this.activity.loadingLayout.getWidth())).setDuration(300).setListener(new EmptyAnimatorListener());
                // clearSelectionBorders runs before the drawing cache is built, so whatever it
                // changes on the canvas shows in the captured bitmap.
                this.activity.clearSelectionBorders();
                this.activity.canvasContainer.setDrawingCacheEnabled(true);
                this.activity.canvasContainer.buildDrawingCache();
                // The cache is copied into a separate RGB_565 bitmap, which has no alpha channel.
                // That copy is what gets written after destroyDrawingCache runs on the next line.
                Bitmap bitmap = this.activity.canvasContainer.getDrawingCache().copy(Bitmap.Config.RGB_565, false);
                this.activity.canvasContainer.destroyDrawingCache();
                // The name is "CB", then an 8-digit month-day-year, "_", and a 6-digit 24-hour
                // time, then ".png". Two saves in the same second get the same name.
                File file = new File(AppUtils.outputDir, StringUtils.concat("CB", new SimpleDateFormat("MMddyyyy_HHmmss").format(new Date()), ".png"));
                // try-with-resources closes the stream even when compress or flush throws.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    // For PNG the quality value 100 is ignored, because PNG output is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                    Intent intent = new Intent(this.activity, PreviewActivity.class);
                    intent.putExtra("path", file.getAbsolutePath());
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.save_done_message), 0).show();
                    // The preview intent with the saved path is handed to StartActivityAction with
                    // the interstitial instead of being started here.
                    AdManager.showInterstitial(this.activity, AdManager.adUnitIdRewarded, new StartActivityAction(this.activity, intent, 10, false));
                    String marker = this.activity.marker;
                    return;
                } catch (IOException e) {
                    String marker = this.activity.marker;
                    e.getMessage();
                    e.printStackTrace();
                    file.delete();
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.save_failed), 0).show();
                    return;
                }
            // Both picker branches close all three panels and require isReady. They ask for one
            // image (max 1), and the result comes back through imagePickerLauncher.
            case 4:
                AutoCutActivity autoCutActivity5 = this.activity;
                autoCutActivity5.stickerCard.setVisibility(8);
                autoCutActivity5.loadingLayout.setVisibility(8);
                autoCutActivity5.bottomCard.setVisibility(8);
                if (autoCutActivity5.isReady) {
                    Intent intent2 = new Intent(autoCutActivity5, GalleryActivity.class);
                    intent2.putExtra("category", "autocut1");
                    intent2.putExtra("max", 1);
                    autoCutActivity5.imagePickerLauncher.launch(intent2);
                    return;
                }
                Toast.makeText(autoCutActivity5, autoCutActivity5.getResources().getString(R.string.get_image), 0).show();
                return;
            // Works like type 4 but opens AutoCutSelection with a different category tag. Both
            // branches share the launcher, so the activity's one result handler receives both
            // kinds of result.
            case 5:
                AutoCutActivity autoCutActivity6 = this.activity;
                autoCutActivity6.stickerCard.setVisibility(8);
                autoCutActivity6.loadingLayout.setVisibility(8);
                autoCutActivity6.bottomCard.setVisibility(8);
                if (autoCutActivity6.isReady) {
                    Intent intent3 = new Intent(autoCutActivity6, AutoCutSelection.class);
                    intent3.putExtra("category", "autocut11");
                    intent3.putExtra("max", 1);
                    autoCutActivity6.imagePickerLauncher.launch(intent3);
                    return;
                }
                Toast.makeText(autoCutActivity6, autoCutActivity6.getResources().getString(R.string.get_image), 0).show();
                return;
            // Toggles loadingLayout. This branch does not hide loadingLayout beforehand, so the
            // visibility test sees its real state.
            case 6:
                AutoCutActivity autoCutActivity7 = this.activity;
                autoCutActivity7.stickerCard.setVisibility(8);
                autoCutActivity7.bottomCard.setVisibility(8);
                if (autoCutActivity7.isReady) {
                    if (autoCutActivity7.loadingLayout.getVisibility() == 0) {
                        autoCutActivity7.loadingLayout.setVisibility(8);
                        return;
                    } else {
                        autoCutActivity7.loadingLayout.setVisibility(0);
                        return;
                    }
                } else {
                    Toast.makeText(autoCutActivity7, autoCutActivity7.getResources().getString(R.string.get_image), 0).show();
                    return;
                }
            // bottomCard is left as it is here. Only the sticker and loading panels are closed
            // before the text editor opens.
            case 7:
                AutoCutActivity autoCutActivity8 = this.activity;
                autoCutActivity8.stickerCard.setVisibility(8);
                autoCutActivity8.loadingLayout.setVisibility(8);
                if (autoCutActivity8.isReady) {
                    autoCutActivity8.showTextEditor();
                    return;
                } else {
                    Toast.makeText(autoCutActivity8, autoCutActivity8.getResources().getString(R.string.get_image), 0).show();
                    return;
                }
            // Only ever opens bottomCard. A tap while it is showing leaves it showing, whereas
            // type 9 toggles it.
            case 8:
                AutoCutActivity autoCutActivity9 = this.activity;
                autoCutActivity9.stickerCard.setVisibility(8);
                autoCutActivity9.loadingLayout.setVisibility(8);
                if (autoCutActivity9.bottomCard.getVisibility() == 8) {
                    autoCutActivity9.bottomCard.setVisibility(0);
                    return;
                }
                return;
            // Toggles bottomCard between GONE (8) and VISIBLE (0) after closing the other two
            // panels.
            case 9:
                AutoCutActivity autoCutActivity10 = this.activity;
                autoCutActivity10.stickerCard.setVisibility(8);
                autoCutActivity10.loadingLayout.setVisibility(8);
                if (autoCutActivity10.bottomCard.getVisibility() == 8) {
                    autoCutActivity10.bottomCard.setVisibility(0);
                    return;
                } else {
                    autoCutActivity10.bottomCard.setVisibility(8);
                    return;
                }
            // Closes all three panels and does nothing else.
            case 10:
                AutoCutActivity autoCutActivity11 = this.activity;
                autoCutActivity11.stickerCard.setVisibility(8);
                autoCutActivity11.loadingLayout.setVisibility(8);
                autoCutActivity11.bottomCard.setVisibility(8);
                return;
            // Dismisses the exit dialog and stays on the screen.
            case 11:
                this.activity.exitDialog.dismiss();
                return;
            // The exit dialog is dismissed before finish, so its window is not left attached to a
            // finishing activity.
            case 12:
                AutoCutActivity autoCutActivity12 = this.activity;
                autoCutActivity12.exitDialog.dismiss();
                autoCutActivity12.finish();
                return;
            // Closes the text edit dialog without reading what was entered in it.
            case 13:
                this.activity.textEditDialog.dismiss();
                return;
            // Any type outside 0 to 13 is a back press, debounced with the same startTime as the
            // save branch.
            default:
                if (SystemClock.elapsedRealtime() - this.activity.startTime < 1000) {
                    return;
                }
                this.activity.startTime = SystemClock.elapsedRealtime();
                this.activity.onBackPressed();
                return;
        }
    }
}
