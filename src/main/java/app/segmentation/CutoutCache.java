package app.segmentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The auto-cut screen's cache of its last cut-out: the original photo, the cut-out and its mask are
 * kept as PNG files in the app's cache folder, so a later run reuses them instead of running the
 * model again.
 */
public final class CutoutCache {
    /** True when the cached cut-out must not be reused (deleted, or the last run made none). */
    public static boolean stale;
    /** Horizontal offset of the cached mask against the original, from the last run. */
    public static int cropOffset;

    private CutoutCache() {
    }

    private static File file(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    /** Saves the bitmap as a PNG under this name; a null bitmap saves nothing. */
    public static void save(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(context, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Loads the bitmap saved under this name, or null when there is none. */
    public static Bitmap load(Context context, String name) {
        File saved = file(context, name);
        if (!saved.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(saved.getAbsolutePath());
    }

    /** Deletes the bitmap saved under this name. */
    public static void delete(Context context, String name) {
        file(context, name).delete();
    }
}
