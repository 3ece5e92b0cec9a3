package utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.wellalia.cutebabypic.babystickers.models.calls.stickers.StickerData;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared settings and helpers: screen sizes, dp/px conversion, the content server address and its
 * endpoints, the output folder, window setup, the network check and the file path of a Uri.
 */
public final class AppUtils {

    /**
     * Address of the content server, ending in "/". It comes from the system property
     * "contentserver.url" and defaults to the stand-in server on this machine.
     */
    public static String baseUrl = System.getProperty("contentserver.url", "http://localhost:8765/");
    /** Image paths in the server's JSON are relative to the same address. */
    public static String BASE_URL = baseUrl;
    public static String imgUrl = baseUrl;
    public static String overlayBaseUrl = baseUrl;
    public static String assetBasePath = baseUrl;

    /** Frame categories for the home screen and the frames screen (FrameResponse). */
    public static String framesEndpoint = "api/frames";
    /** Featured collages for the home screen (MyTemplate). */
    public static String templatesEndpoint = "api/templates";
    /** Auto-cut templates (MyTemplate). */
    public static String autoCutEndpoint = "api/autocut";
    public static String autoCutPath = autoCutEndpoint;
    /** Portrait collage templates (MyTemplate). */
    public static String templatesPath = "api/portrait";
    /** Square collage templates (MyTemplate). */
    public static String endpoint = "api/square";
    /** Sticker categories (a list of StickerData). */
    public static String stickerEndpoint = "api/stickers";
    /** Frames offered inside the editor (FrameResponse). */
    public static String overlayEndpoint = "api/editorframes";
    /** Overlay categories of the editor (OverlayResponse). */
    public static String categoryEndpoint = "api/overlays";

    /** Sticker categories once loaded; the screens read the first entry. */
    public static ArrayList<StickerData> stickerDataList = new ArrayList<>();

    /** Folder that saved images go to. */
    public static File outputDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Cute Baby Photo Editor");
    public static File outputDirectory = outputDir;
    public static File saveDir = outputDir;
    public static File saveDirectory = outputDir;

    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthPx;
    public static int screenHeightPx;
    /** Sides of the square editing canvases, the screen width once the screen is measured. */
    public static int canvasSize;
    public static int mainLayoutSize;
    public static int layoutSize;
    /** Largest picked image kept in memory, in pixels. */
    public static int maxWidth = 1080;
    public static int maxHeight = 1920;
    /** Side of the square crop for frames. */
    public static int cropSize = 1080;
    public static int defaultValue;

    private AppUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** Records the screen size from the display metrics. */
    public static void initScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenWidthPx = metrics.widthPixels;
        screenHeightPx = metrics.heightPixels;
        canvasSize = screenWidth;
        mainLayoutSize = screenWidth;
        layoutSize = screenWidth;
    }

    /** White status bar with dark icons, and the screen size recorded. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initScreenSize(activity);
    }

    public static void setupFullScreen(Activity activity) {
        setupWindow(activity);
    }

    public static void setupActivity(Activity activity) {
        setupWindow(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setupWindow(activity);
    }

    public static void applyFullscreen(Activity activity) {
        setupWindow(activity);
    }

    public static void configureWindow(Activity activity) {
        setupWindow(activity);
    }

    public static void configureScreen(Activity activity) {
        setupWindow(activity);
    }

    public static void initialize(Activity activity) {
        setupWindow(activity);
    }

    public static void init(Activity activity) {
        setupWindow(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkConnectivity(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * File path behind a Uri: a file Uri gives its own path, a content Uri the DATA column of
     * MediaStore. Null when neither is known.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
