package com.wellalia.cutebabypic.babystickers.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Worker of the auto-cut outline control: draws the cut-out over a white outline grown outward by
 * radius pixels, puts the result in result[0] and closes the progress dialog, whose dismiss
 * listener then shows it.
 */
public final class OutlineWorker implements Runnable {
    public final AutoCutActivity activity;
    public final Bitmap[] result;
    public final Bitmap bitmap;
    public final int radius;
    public final ProgressDialog dialog;

    public OutlineWorker(AutoCutActivity activity, Bitmap[] result, Bitmap bitmap, int radius, ProgressDialog dialog) {
        this.activity = activity;
        this.result = result;
        this.bitmap = bitmap;
        this.radius = radius;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap[] outlines = AutoCutActivity.createOutlineBitmaps(bitmap, radius);
        Bitmap outlined = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outlined);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(outlines[1], 0.0f, 0.0f, paint);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        result[0] = outlined;
        dialog.dismiss();
    }
}
