package effects;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.io.File;
import java.util.ArrayList;

import callbacks.DeleteCallback;

/**
 * The editor's colour filter presets. Each preset returns a new bitmap of the source's size with a
 * colour matrix applied; the source is left as it is. Presets 2, 13 and 14 are RenderScript
 * filters that the callers run themselves, keeping their working objects in the fields below.
 */
public class FilterEffects {
    public RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public Bitmap outputBitmap;

    /** Sepia. */
    public Bitmap presetFilter1(Context context, Bitmap source) {
        return apply(source, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Vintage: warm and slightly faded. */
    public Bitmap presetFilter3(Context context, Bitmap source) {
        return apply(source, new float[]{
                0.9f, 0.1f, 0.1f, 0, 20,
                0.1f, 0.8f, 0.1f, 0, 15,
                0.1f, 0.1f, 0.6f, 0, 10,
                0, 0, 0, 1, 0});
    }

    /** Cool: blue shift. */
    public Bitmap presetFilter4(Context context, Bitmap source) {
        return apply(source, channels(0.85f, 1.0f, 1.2f, 0, 0, 15));
    }

    /** Warm: red and yellow shift. */
    public Bitmap presetFilter5(Context context, Bitmap source) {
        return apply(source, channels(1.2f, 1.05f, 0.85f, 15, 5, 0));
    }

    /** High contrast. */
    public Bitmap presetFilter6(Context context, Bitmap source) {
        return apply(source, contrast(1.5f));
    }

    /** Brighter. */
    public Bitmap presetFilter7(Context context, Bitmap source) {
        return apply(source, channels(1.0f, 1.0f, 1.0f, 40, 40, 40));
    }

    /** Darker, moody. */
    public Bitmap presetFilter8(Context context, Bitmap source) {
        return apply(source, channels(0.75f, 0.75f, 0.8f, 0, 0, 0));
    }

    /** Negative. */
    public Bitmap presetFilter9(Context context, Bitmap source) {
        return apply(source, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Polaroid-like colour cast. */
    public Bitmap presetFilter10(Context context, Bitmap source) {
        return apply(source, new float[]{
                1.438f, -0.062f, -0.062f, 0, 0,
                -0.122f, 1.378f, -0.122f, 0, 0,
                -0.016f, -0.016f, 1.483f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Vivid: stronger saturation. */
    public Bitmap presetFilter11(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.8f);
        return apply(source, matrix.getArray());
    }

    /** Faded: weaker saturation and lifted blacks. */
    public Bitmap presetFilter12(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        matrix.postConcat(new ColorMatrix(channels(0.85f, 0.85f, 0.85f, 35, 35, 35)));
        return apply(source, matrix.getArray());
    }

    /** Strong black and white. */
    public Bitmap presetFilter15(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0f);
        matrix.postConcat(new ColorMatrix(contrast(1.6f)));
        return apply(source, matrix.getArray());
    }

    /** Rose: magenta tint. */
    public Bitmap presetFilter16(Context context, Bitmap source) {
        return apply(source, channels(1.15f, 0.85f, 1.1f, 20, 0, 20));
    }

    /** Scales and offsets each colour channel on its own. */
    private static float[] channels(float red, float green, float blue, float redAdd, float greenAdd, float blueAdd) {
        return new float[]{
                red, 0, 0, 0, redAdd,
                0, green, 0, 0, greenAdd,
                0, 0, blue, 0, blueAdd,
                0, 0, 0, 1, 0};
    }

    /** Contrast around mid grey. */
    private static float[] contrast(float amount) {
        float shift = 128.0f * (1.0f - amount);
        return channels(amount, amount, amount, shift, shift, shift);
    }

    private static Bitmap apply(Bitmap source, float[] matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** Delete job of the saved-images screen: set by app.ui.DeleteImageListener, run by deleteFiles. */
    public Activity activity;
    public ArrayList files;
    public DeleteCallback callback;
    public ActivityResultLauncher launcher;

    /**
     * Asks the system to delete files that this app could not remove itself (Android 11 and
     * newer): their MediaStore entries go into one delete request, which launcher shows to the
     * user; the activity hears the answer. Meant for a worker thread; the launch runs on the UI
     * thread. Files unknown to MediaStore, and older systems, are left as they are.
     */
    public void deleteFiles() {
        ContentResolver resolver = activity.getContentResolver();
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object file : files) {
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                    new String[]{((File) file).getAbsolutePath()}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                }
                cursor.close();
            }
        }
        if (uris.isEmpty() || Build.VERSION.SDK_INT < 30) {
            return;
        }
        IntentSender sender = MediaStore.createDeleteRequest(resolver, uris).getIntentSender();
        IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
        activity.runOnUiThread(() -> launcher.launch(request));
    }
}
