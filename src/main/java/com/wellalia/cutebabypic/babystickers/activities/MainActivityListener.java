package com.wellalia.cutebabypic.babystickers.activities;

import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import utils.AppUtils;

import java.io.File;

/**
 * Callback target for two MainActivity flows: sending a picked image to cropping, and handling an
 * update-check result.
 */
public final class MainActivityListener implements OnSuccessListener, f.b_2 {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A null source does nothing. Output goes to files/cropped inside the app's private directory.
     */
    @Override
    public void e(Object outputUri) {
        Uri source = (Uri) outputUri;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        MainActivity activity = this.activity;
        if (source != null) {
            File file = new File(activity.getFilesDir() + "/cropped");
            String destinationPath = file.getAbsolutePath();

            try {
                // If AppUtils.getPath fails, or any later step throws, a toast is shown instead.
                Uri sourceFile = Uri.fromFile(new File(AppUtils.getPath(activity, source)));
                Y0.e_2 uCrop = Y0.e_2.m(sourceFile, Uri.parse(destinationPath));

                uCrop.v();
                int maxSize = 720;
                uCrop.w(maxSize, maxSize);
                Bundle bundle = new Bundle();
                // These are uCrop's extra keys. PNG is lossless, so the quality value of 100 has
                // no effect on the output.
                bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                bundle.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                ((Bundle) uCrop.l).putAll(bundle);
                uCrop.t(activity);

            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(activity, activity.getResources().getString(2131820846), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        E3.a_2 updateInfo = (E3.a_2) result;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        MainActivity activity = this.activity;

        if (updateInfo.a == 2 && updateInfo.a(E3.n_2.a()) != null) {
            try {
                E3.n_2 options = E3.n_2.a();
                // The intent sender is started with request code 11. A SendIntentException is only
                // logged.
                if (updateInfo.a(options) != null && !updateInfo.i) {
                    updateInfo.i = true;
                    activity.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), 11, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.b == 11) {
            activity.showUpdateSnackbar();
        }
    }

}
