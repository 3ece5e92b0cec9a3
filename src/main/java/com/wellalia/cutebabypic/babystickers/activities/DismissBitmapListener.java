package com.wellalia.cutebabypic.babystickers.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;

/**
 * Hands the worker's result from the shared single-slot array to the activity once the progress
 * dialog closes.
 */
public final class DismissBitmapListener implements DialogInterface.OnDismissListener {

    public final AutoCutActivity activity;
    public final Bitmap bitmaps[];

    public DismissBitmapListener(AutoCutActivity activity, Bitmap bitmaps[]) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    /**
     * If the worker left slot 0 empty, scaledBitmap becomes null and the photo view is cleared.
     */
    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        // Get the first bitmap from the array
        Bitmap firstBitmap = bitmaps[0];

        // Assign it to scaledBitmap
        activity.scaledBitmap = firstBitmap;

        // Update the photo view with the new bitmap
        activity.photoView.setImageBitmap(firstBitmap);
    }
}
