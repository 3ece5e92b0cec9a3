/*
 * Handles two kinds of results for MainActivity. An image chosen by the user is sent to the uCrop
 * screen, and the crop result later returns to MainActivity. App update info either starts an
 * update flow or shows the install bar.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.yalantis.ucrop.UCrop;

import appupdate.InstallPendingIntents;
import appupdate.UpdateOptions;
import utils.AppUtils;

import java.io.File;

public final class MainActivityListener implements OnSuccessListener, ActivityResultCallback {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A null Uri, as when nothing was picked, does nothing. The source is resolved to a file path
     * through AppUtils.getPath, and any failure there or during uCrop setup shows a message.
     */
    @Override
    public void onActivityResult(Object outputUri) {
        Uri source = (Uri) outputUri;
        MainActivity activity = this.activity;
        if (source != null) {
            // Every crop targets the same filesDir/cropped path.
            File file = new File(activity.getFilesDir() + "/cropped");
            String destinationPath = file.getAbsolutePath();

            try {
                Uri sourceFile = Uri.fromFile(new File(AppUtils.getPath(activity, source)));
                UCrop uCrop = UCrop.of(sourceFile, Uri.parse(destinationPath));

                // Keeps the source aspect ratio and caps the output at 720×720. PNG is lossless,
                // so the quality value of 100 has no effect on it.
                uCrop.useSourceImageAspectRatio();
                int maxSize = 720;
                uCrop.withMaxResultSize(maxSize, maxSize);
                Bundle bundle = new Bundle();
                bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                UCrop.Options options = new UCrop.Options();
                options.getOptionBundle().putAll(bundle);
                uCrop.withOptions(options);
                // uCrop returns to the activity's onActivityResult with its crop request code.
                uCrop.start(activity);

            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(activity, activity.getResources().getString(2131820846), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        InstallPendingIntents updateInfo = (InstallPendingIntents) result;
        MainActivity activity = this.activity;

        // The flow starts only when type is 2 and pickIntent gives an intent. pending is set
        // before launching, so a second success callback does not start the flow again. Request
        // code 11 identifies the flow's result.
        if (updateInfo.type == 2 && updateInfo.pickIntent(UpdateOptions.defaultOptions(0)) != null) {
            try {
                UpdateOptions options = UpdateOptions.defaultOptions(0);
                if (updateInfo.pickIntent(options) != null && !updateInfo.pending) {
                    updateInfo.pending = true;
                    activity.startIntentSenderForResult(updateInfo.pickIntent(options).getIntentSender(), 11, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.flags == 11) {
            activity.showUpdateSnackbar();
        }
    }

}
