package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the content server requests. The type names the request that failed; each
 * failure is logged and the screen keeps what it shows.
 */
public final class ErrorListener implements Response.ErrorListener {
    public static final String TAG = "ContentRequest";
    public final int type;

    public ErrorListener(int type) {
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case 16:
                // Auto-cut stickers or editor frames.
                Log.e(TAG, "stickers or frames not loaded", error);
                return;
            case 17:
                // Home frames and auto-cut data, editor stickers and overlays.
                Log.e(TAG, "frames, auto-cut, stickers or overlays not loaded", error);
                return;
            case 18:
                // Home featured collages, portrait stickers.
                Log.e(TAG, "collages or stickers not loaded", error);
                return;
            case 19:
                // Square stickers, portrait and square collage templates.
                Log.e(TAG, "templates or stickers not loaded", error);
                return;
            default:
                // Template categories.
                Log.e(TAG, "templates not loaded", error);
                return;
        }
    }
}
