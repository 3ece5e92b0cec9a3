/*
 * Handles the gallery screen's back and done buttons. Both are debounced through the activity's
 * shared lastClickTime. Done only acts once exactly maxCount images are chosen, and then branches
 * on activity.category. Some categories return the selection to the caller with a result code and
 * finish, others open the next screen after an interstitial. "frame" crops the first image with
 * uCrop.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import ads.interstitial.AdManager;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import adactions.StartActivityAction;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GalleryActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Debounce: taps less than 1000 ms after the last accepted one are ignored, e.g. a
                // tap at 5600 ms after one at 5000 ms does nothing.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();

                    activity.onBackPressed();
                }
                return;
            default:
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();


                    // The count must equal maxCount exactly; with maxCount 3, two picks show the
                    // toast below instead.
                    if (activity.selectedImages.size() == activity.maxCount) {

                        // A category matching no case does nothing, and a null category makes the
                        // string switch throw NullPointerException.
                        switch (activity.category) {
                            // The "1" variants only hand the selection back: portrait and square
                            // return code 111 with the collage data, autocut returns 123 without
                            // it.
                            case "portrait1":
                                Intent portraitIntent = new Intent(activity, PortraitActivity.class);
                                portraitIntent.putExtra("selected", activity.selectedImages);
                                portraitIntent.putExtra("collage", activity.collageData);
                                activity.setResult(111, portraitIntent);
                                activity.finish();
                                break;
                            case "square1":
                                Intent gridIntent = new Intent(activity, SquareActivity.class);
                                gridIntent.putExtra("selected", activity.selectedImages);
                                gridIntent.putExtra("collage", activity.collageData);
                                activity.setResult(111, gridIntent);
                                activity.finish();
                                break;
                            case "autocut1":
                                Intent freestyleIntent = new Intent(activity, AutoCutActivity.class);
                                freestyleIntent.putExtra("selected", activity.selectedImages);
                                activity.setResult(123, freestyleIntent);
                                activity.finish();
                                break;
                            case "autocut":
                                Intent freestyleIntent1 = new Intent(activity, AutoCutActivity.class);
                                freestyleIntent1.putExtra("selected", activity.selectedImages);
                                // The collage data goes under "autocut" here, not "collage" as in
                                // the other cases.
                                freestyleIntent1.putExtra("autocut", activity.collageData);

                                // StartActivityAction gets request code 10 and is passed to
                                // showInterstitial along with the intent.
                                AdManager.showInterstitial(activity, AdManager.adUnitIdRewarded, new StartActivityAction(activity, freestyleIntent1, 10, false));

                                break;
                            case "square":
                                Intent gridIntent1 = new Intent(activity, SquareActivity.class);
                                gridIntent1.putExtra("selected", activity.selectedImages);
                                gridIntent1.putExtra("collage", activity.collageData);

                                // With repeat set, the selection goes back to the caller with code
                                // 112; otherwise a new SquareActivity opens after the interstitial
                                // with request code 11.
                                if (activity.repeat) {
                                    activity.setResult(112, gridIntent1);
                                    activity.finish();

                                } else {
                                    AdManager.showInterstitial(activity, AdManager.adUnitIdRewarded, new StartActivityAction(activity, gridIntent1, 11, false));

                                }


                                break;
                            case "portrait":
                                Intent portraitIntent1 = new Intent(activity, PortraitActivity.class);
                                portraitIntent1.putExtra("selected", activity.selectedImages);
                                portraitIntent1.putExtra("collage", activity.collageData);

                                // Same repeat rule as the square case, sending the selection to
                                // PortraitActivity instead.
                                if (activity.repeat) {
                                    activity.setResult(112, portraitIntent1);
                                    activity.finish();

                                } else {
                                    AdManager.showInterstitial(activity, AdManager.adUnitIdRewarded, new StartActivityAction(activity, portraitIntent1, 11, false));
                                }
                                break;
                            case "frame":

                                // The crop output goes to a "cropped" file in the app's private
                                // files directory.
                                File cropDestination = new File(activity.getFilesDir() + "/" + "cropped");

                                // Only the first selected image is cropped, and a file URI is
                                // built from its stored path.
                                Uri cropSource = Uri.parse("file://" + ((FolderImages) activity.selectedImages.get(0)).getPicturePath());
                                UCrop cropRequest = UCrop.of(cropSource, Uri.parse(cropDestination.getAbsolutePath()));
                                cropRequest.useSourceImageAspectRatio();
                                cropRequest.withMaxResultSize(720, 720);
                                // It keeps the source aspect ratio, caps the output at 720 by 720,
                                // and returns its result to the activity's onActivityResult.
                                cropRequest.start(activity);

                                break;
                        }


                    } else {
                        // The text is built as "<you_can_select_only> 4<images>" for maxCount 4,
                        // with no space added before the images string.
                        Toast.makeText(activity, activity.getResources().getString(R.string.you_can_select_only) + " " + activity.maxCount + activity.getString(R.string.images), Toast.LENGTH_SHORT).show();

                    }
                }
        }
    }
}
