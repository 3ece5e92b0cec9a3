/*
 * Routes the edit screen's buttons through one listener whose integer action, fixed at
 * construction, picks a branch of onClick that drives EditActivity's tool panels, sub-panels, tab
 * labels, dialogs and optionsPanel slide. Most tool buttons toggle: if the panel they own is
 * already visible, they call showToolPanel(4) and showSubPanel(4) instead of opening it. Action 11
 * renders imageContainer into a PNG under AppUtils.outputDir and opens PreviewActivity on it.
 * Actions 16 and 17 fill overlayAdapter from a loaded frame category, or start PreloadTask in mode
 * 1 when that data is absent. The listener holds no state of its own; the save debounce time lives
 * on the activity as lastClickTime.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameData;

import app.ui.MultiTypeAdapter;

import androidx.core.content.ContextCompat;
import utils.AppUtils;
import strings.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class EditClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Values 0 to 17 each have a case, and every other value falls to
     * the default branch, which toggles around filterPanel.
     */
    public final int action;
    public final EditActivity activity;

    public EditClickListener(EditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // resetLabelColors runs first in every tool case, so a tab label highlighted by an
                // earlier tap is cleared whether this tap opens or closes a panel.
                activity.resetLabelColors();
                // If the list this button owns is already showing, the tap closes it with
                // showToolPanel(4) and showSubPanel(4). Otherwise textEditPanel is made visible
                // and tool panel 0 is shown.
                if (activity.filterList.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.textEditPanel.setVisibility(View.VISIBLE);
                activity.showToolPanel(0);
                activity.showSubPanel(4);
                return;
            case 1:
                activity.resetLabelColors();
                if (activity.overlayList.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.textEditPanel.setVisibility(View.VISIBLE);
                activity.showToolPanel(2);
                activity.showSubPanel(4);
                return;
            case 2:
                activity.resetLabelColors();
                if (activity.stickerList.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.textEditPanel.setVisibility(View.VISIBLE);
                activity.showToolPanel(3);
                activity.showSubPanel(4);
                return;
            case 3:
                activity.resetLabelColors();
                activity.showToolPanel(4);
                activity.showSubPanel(4);
                // Unlike the other tool cases, this one never toggles: it always collapses both
                // panel groups and then opens the text dialog.
                activity.showTextDialog();
                return;
            case 4:
                activity.resetLabelColors();
                // Sub-panel toggle. When sizePanel is hidden, sub-panel 0 is shown, its tab label
                // is recolored, and optionsPanel slides back to translationY 0 over 300 ms. Case
                // 14 uses the same duration to slide it away.
                if (activity.sizePanel.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.showToolPanel(4);
                activity.showSubPanel(0);
                // The label is recolored after resetLabelColors has run, so it ends up as the only
                // activated label.
                activity.tabLabel5.setTextColor(ContextCompat.getColor(activity, R.color.label_activated));
                activity.optionsPanel.animate().translationY(0).setDuration(300L).setListener(new EmptyAnimatorListener());
                return;
            case 5:
                activity.resetLabelColors();
                if (activity.colorPanel.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.showToolPanel(4);
                activity.showSubPanel(1);
                activity.tabLabel2.setTextColor(ContextCompat.getColor(activity, R.color.label_activated));
                activity.optionsPanel.animate().translationY(0).setDuration(300L).setListener(new EmptyAnimatorListener());
                return;
            case 6:
                activity.resetLabelColors();
                if (activity.shadowPanel.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                } else {
                    // Here the label is colored before showToolPanel and showSubPanel run, while
                    // cases 4, 5 and 7 color it afterwards.
                    activity.tabLabel3.setTextColor(ContextCompat.getColor(activity, R.color.label_activated));
                    activity.showToolPanel(4);
                    activity.showSubPanel(2);
                    activity.optionsPanel.animate().translationY(0).setDuration(300L).setListener(new EmptyAnimatorListener());
                    return;
                }
            case 7:
                activity.resetLabelColors();
                if (activity.alignPanel.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.showToolPanel(4);
                activity.showSubPanel(3);
                activity.tabLabel4.setTextColor(ContextCompat.getColor(activity, R.color.label_activated));
                activity.optionsPanel.animate().translationY(0).setDuration(300L).setListener(new EmptyAnimatorListener());
                return;
            case 8:
                activity.exitDialog.dismiss();
                return;
            case 9:
                activity.exitDialog.dismiss();
                // exitDialog is dismissed before finish(), so the dialog is closed by the time the
                // activity goes away.
                activity.finish();
                return;
            case 10:
                activity.onBackPressed();
                return;
            case 11:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    // The timestamp is stored as soon as a save begins, so the one-second window
                    // counts from this accepted tap.
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    // clearBorders runs before the drawing cache is built, so whatever it changes
                    // on screen is already in the captured image.
                    activity.clearBorders();
                    activity.imageContainer.setDrawingCacheEnabled(true);
                    activity.imageContainer.buildDrawingCache();
                    Bitmap drawingCache = activity.imageContainer.getDrawingCache();
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    // The copy is taken before destroyDrawingCache frees the cache bitmap, so it
                    // stays usable after that call. RGB_565 has no alpha channel, so transparent
                    // areas are not kept in the saved PNG.
                    Bitmap copy = drawingCache.copy(config, false);
                    activity.imageContainer.destroyDrawingCache();
                    // The name has one-second resolution: CB, then month, day, four-digit year, an
                    // underscore, hours, minutes, seconds, then .png.
                    String format = new SimpleDateFormat("MMddyyyy_HHmmss").format(new Date());
                    File file = new File(AppUtils.outputDir.getPath(), StringUtils.concat("CB", format, ".png"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // A PNG quality of 100 is passed, though PNG compression is lossless
                        // whatever the quality.
                        copy.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        Intent intent = new Intent(activity, (Class<?>) PreviewActivity.class);
                        intent.putExtra("path", file.getAbsolutePath());
                        activity.startActivity(intent);
                        // The preview is started before the success toast is shown. A duration of
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, activity.getResources().getString(R.string.save_ok), 0).show();
                        return;
                    } catch (IOException e) {
                        e.getMessage();
                        e.printStackTrace();
                        file.delete();
                        Toast.makeText(activity, activity.getResources().getString(R.string.save_failed), 0).show();
                        return;
                    }
                }
                return;
            case 12:
                activity.textDialog.dismiss();
                return;
            case 13:
                // Only the tool panels are collapsed; the sub-panels and optionsPanel keep their
                // state.
                activity.showToolPanel(4);
                return;
            case 14:
                activity.showToolPanel(4);
                activity.showSubPanel(4);
                // Slides optionsPanel down by its own height plus toolbarPanel's height plus 20
                // px. For example, heights of 300 and 120 give translationY 440, which moves it
                // past both.
                ViewPropertyAnimator translationY = activity.optionsPanel.animate().translationY(activity.optionsPanel.getHeight() + activity.toolbarPanel.getHeight() + 20);
                translationY.setDuration(300L).setListener(new EmptyAnimatorListener());
                return;
            case 15:
                activity.effectPanel.setVisibility(View.VISIBLE);
                // INVISIBLE hides textEditPanel but keeps its layout space, unlike the GONE used
                // in cases 16 and 17.
                activity.textEditPanel.setVisibility(View.INVISIBLE);
                return;
            case 16:
                try {
                    // With no overlay categories loaded, warn and start PreloadTask with mode 1
                    // to fetch them instead of opening.
                    if (activity.overlayData.isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.all_network_error), 0).show();
                        new PreloadTask(activity, 1).execute(new Void[0]);
                        return;
                    }
                    MultiTypeAdapter multiTypeAdapter = activity.overlayAdapter;
                    // The first loaded FrameData supplies the category list. Its list is cast to
                    // ArrayList and assigned straight to the adapter's items before
                    // notifyDataSetChanged redraws.
                    List frameCatList = ((FrameData) activity.overlayData.get(0)).getFrameCatList();
                    multiTypeAdapter.items = (ArrayList) frameCatList;
                    multiTypeAdapter.notifyDataSetChanged();
                    activity.effectPanel.setVisibility(View.GONE);
                    activity.textEditPanel.setVisibility(View.VISIBLE);
                    activity.filterPanel.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e3) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.all_network_error), 0).show();
                    activity.effectPanel.setVisibility(View.GONE);
                    activity.textEditPanel.setVisibility(View.GONE);
                    activity.filterPanel.setVisibility(View.GONE);
                    new PreloadTask(activity, 1).execute(new Void[0]);
                    return;
                }
            case 17:
                // With fewer than two frame categories loaded, warn and start PreloadTask with
                // mode 1 to fetch them, as case 16 does, instead of opening.
                if (activity.overlayData.size() < 2) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.all_network_error), 0).show();
                    new PreloadTask(activity, 1).execute(new Void[0]);
                    return;
                }
                MultiTypeAdapter multiTypeAdapter2 = activity.overlayAdapter;
                // Index 1 is the second FrameData; the size guard above makes sure that index
                // exists.
                List frameCatList2 = ((FrameData) activity.overlayData.get(1)).getFrameCatList();
                multiTypeAdapter2.items = (ArrayList) frameCatList2;
                multiTypeAdapter2.notifyDataSetChanged();
                activity.effectPanel.setVisibility(View.GONE);
                activity.textEditPanel.setVisibility(View.VISIBLE);
                activity.filterPanel.setVisibility(View.VISIBLE);
                return;
            // Reached for any action outside 0 to 17. It works like case 0 but checks filterPanel
            // and opens tool panel 1.
            default:
                activity.resetLabelColors();
                if (activity.filterPanel.getVisibility() == View.VISIBLE) {
                    activity.showToolPanel(4);
                    activity.showSubPanel(4);
                    return;
                }
                activity.textEditPanel.setVisibility(View.VISIBLE);
                activity.showToolPanel(1);
                activity.showSubPanel(4);
                return;
        }
    }
}
