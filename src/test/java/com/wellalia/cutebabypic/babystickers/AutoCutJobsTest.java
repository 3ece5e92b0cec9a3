/*
 * Drives the auto-cut screens as a user would, from the home screen's auto-cut card through the
 * template list, the photo picker, the cut-out editor and its save to the preview. Each test first
 * runs the start to the home screen, then launches every next screen from the intent the previous
 * one handed to the Robolectric application. Those intents wait in the application's queue of
 * started activities and are taken out in order by getNextStartedActivity, so a screen must have
 * been started before it is read. Work done on other threads is awaited with waitFor before any
 * assertion.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.idle;
import static com.wellalia.cutebabypic.babystickers.AppStart.languageChosen;
import static com.wellalia.cutebabypic.babystickers.AppStart.picturesInStorage;
import static com.wellalia.cutebabypic.babystickers.AppStart.row;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static com.wellalia.cutebabypic.babystickers.AppStart.touch;
import static com.wellalia.cutebabypic.babystickers.AppStart.waitFor;
import static com.wellalia.cutebabypic.babystickers.AppStart.writePhoto;
import static com.wellalia.cutebabypic.babystickers.AppStart.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutSelection;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.PreviewActivity;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import utils.AppUtils;

/** The auto-cut jobs from the app's start: template list, cut-out, editor and save, cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoCutJobsTest {
    /**
     * The disc's colour; cut-out and saved pixels are compared against it, so it must stand apart
     * from the white background.
     */
    private static final int FIGURE = Color.rgb(200, 30, 40);
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: the server comes first so the app's addresses point at it, and the
     * home screen is granted its permissions so it asks for none.
     */
    @Before
    public void serverOnAFreePortAndALaterLaunch() throws Exception {
        startServer();
        shadowOf(app).grantPermissions(MainActivity.getPermissions());
        languageChosen();
        picturesInStorage();
    }

    /** From the start to the home screen, then its auto-cut entry: the template list screen. */
    private AutoCutSelection openSelection(boolean online) throws Exception {
        // Launches the splash screen and whatever it starts; the last one must be the home screen,
        // or the cast fails.
        List<Activity> started = AppStart.run(2);
        MainActivity main = (MainActivity) started.get(started.size() - 1);
        // Clears the active network after the home screen is up but before the tap, so only the
        // template list screen is created without a network.
        if (!online) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        click(main.autoCutCard);
        idle(2);
        // Takes the intent the card tap queued; the screen is built from it here rather than by
        // Robolectric.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCutSelection.class.getName(), next.getComponent().getClassName());
        AutoCutSelection selection = (AutoCutSelection) AppStart.launch(next);
        // Offline the adapter may never be set, so it is awaited only online.
        if (online) {
            waitFor(() -> selection.recyclerView.getAdapter() != null);
        }
        return selection;
    }

    /** Picks template 0, answers the photo picker with the photo, returns the editor it opens, cut-out done. */
    private AutoCutActivity pickTemplateAndPhoto(File photo) throws Exception {
        AutoCutSelection selection = openSelection(true);
        // Taps the first template, which starts the photo picker for a result.
        click(row(selection.recyclerView, 0));
        idle(1);
        ShadowActivity.IntentForResult picker = shadowOf(selection).getNextStartedActivityForResult();
        // Answers the picker with the photo's file URI and RESULT_OK, as a gallery app would.
        shadowOf(selection).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCutActivity.class.getName(), next.getComponent().getClassName());
        AutoCutActivity editor = (AutoCutActivity) AppStart.launch(next);
        // The cut-out is made off the main thread, so the editor's isReady flag is polled.
        waitFor(() -> editor.isReady);
        return editor;
    }

    /** A red disc, the figure, on a plain white background. */
    private File photoOfAFigure() throws Exception {
        // The disc is centred at (200,150) with radius 100, so it spans x 100 to 300 and y 50 to
        // 250, leaving each corner white.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(FIGURE);
        canvas.drawCircle(200, 150, 100, paint);
        File file = new File(app.getFilesDir(), "figure.png");
        writePng(photo, file);
        return file;
    }

    /**
     * Casts the photo view's drawable, so it fails if that is not a BitmapDrawable; tests compare
     * the returned object's identity to notice a new picture.
     */
    private static Bitmap shown(AutoCutActivity editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    @Test
    public void selectionListsTheServersTemplates() throws Exception {
        AutoCutSelection selection = openSelection(true);
        assertEquals(View.VISIBLE, selection.onlineLayout.getVisibility());
        // The server's template list is expected to hold two templates.
        assertEquals(2, selection.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void offlineSelectionShowsItsOfflineLayoutAndLoadsWhenTheNetworkReturns() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Both network infos are kept before openSelection(false) clears the active one, so they
        // can be put back.
        NetworkInfo mobile = cm.getActiveNetworkInfo();
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        AutoCutSelection selection = openSelection(false);
        assertEquals(View.VISIBLE, selection.offlineLayout.getVisibility());
        assertEquals(View.GONE, selection.onlineLayout.getVisibility());

        // Restores the networks, then sends the connectivity broadcast that makes the screen
        // switch to its online layout and load.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
        assertEquals(View.VISIBLE, selection.onlineLayout.getVisibility());
        waitFor(() -> selection.recyclerView.getAdapter() != null);
        assertEquals(2, selection.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cutoutMaskFollowsTheFigure() throws Exception {
        AutoCutActivity editor = pickTemplateAndPhoto(photoOfAFigure());
        Bitmap cutout = shown(editor);
        // The cut-out keeps the photo's 400 px width.
        assertEquals(400, cutout.getWidth());
        assertEquals(FIGURE, cutout.getPixel(200, 150));
        // (200,60) lies 90 px above the centre, inside the radius of 100; (200,20) lies 130 px
        // above it, outside, and must be transparent.
        assertEquals(FIGURE, cutout.getPixel(200, 60));
        assertEquals(0, Color.alpha(cutout.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cutout.getPixel(200, 20)));
        assertEquals(0, Color.alpha(cutout.getPixel(380, 280)));
    }

    @Test
    public void editorPlacesTheCutoutWithStickerAndTextAndSaves() throws Exception {
        // With a screen width of 1080 px, the photo must sit at x 162 and be 756 px wide; a 1 px
        // tolerance covers rounding.
        AutoCutActivity editor = pickTemplateAndPhoto(photoOfAFigure());
        // Template 0 puts the photo at 15% of the canvas, 70% wide, and one sticker on it.
        assertEquals(AppUtils.screenWidthPx * 0.15f, editor.photoView.getX(), 1f);
        assertEquals((int) (AppUtils.screenWidthPx * 0.7f), editor.photoView.getLayoutParams().width);
        // The template's one sticker is the canvas's first child.
        assertTrue(editor.stickerCanvas.getChildAt(0) instanceof StickerImage);

        // The test relies on saveLayout bringing up the text input and layoutOptionFive adding the
        // typed text as the canvas's last child.
        click(editor.saveLayout);
        editor.textInputField.setText("Hello baby");
        click(editor.layoutOptionFive);
        View text = editor.stickerCanvas.getChildAt(editor.stickerCanvas.getChildCount() - 1);
        assertEquals("Hello baby", ((AutoTextView) text).getText());

        idle(6); // saving opens once the editor's first five seconds are over
        // This tap saves the canvas and starts the preview with the file's path as its "path"
        // extra.
        click(editor.filterLayout);
        idle(2);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The saved canvas shows the figure in the middle of the template's photo frame.
        Bitmap saved = BitmapFactory.decodeFile(preview.getStringExtra("path"));
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Each channel may differ by up to 8 to allow for scaling and blending of the saved
        // canvas.
        assertEquals(Color.red(FIGURE), Color.red(middle), 8);
        assertEquals(Color.green(FIGURE), Color.green(middle), 8);
        // The preview must also manage to load the saved file.
        PreviewActivity shown = (PreviewActivity) AppStart.launch(preview);
        waitFor(() -> shown.previewImage.getDrawable() != null);
    }

    /**
     * Counts pixels with any alpha above 0 by reading each one; a 400x300 bitmap takes 120,000
     * reads.
     */
    private static int nonTransparentPixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void toolsPanelStickerJoinsTheCanvasAndTheLayers() throws Exception {
        AutoCutActivity editor = pickTemplateAndPhoto(photoOfAFigure());
        // frameLayout opens the tools panel, whose list gets its adapter only after its content
        // arrives.
        click(editor.frameLayout);
        waitFor(() -> editor.toolRecyclerView.getAdapter() != null);
        // Counts taken before the tap, so the new sticker's index equals the old child count.
        int stickers = editor.stickerCanvas.getChildCount();
        int layers = editor.layerList.size();
        click(row(editor.toolRecyclerView, 0));
        assertTrue(editor.stickerCanvas.getChildAt(stickers) instanceof StickerImage);
        assertEquals(layers + 1, editor.layerList.size());
    }

    @Test
    public void toolsPanelOutlineGrowsTheCutoutAndZeroGivesItBack() throws Exception {
        AutoCutActivity editor = pickTemplateAndPhoto(photoOfAFigure());
        click(editor.frameLayout);
        // A tap halfway along the outline bar outlines the cut-out; dragged back to 0, the bar
        // gives the plain cut-out again.
        Bitmap cutout = shown(editor);
        SeekBar outline = editor.findViewById(R.id.outline_seek);
        // A tap at the bar's centre sets it halfway; the editor then shows a new bitmap object,
        // which waitFor detects by reference.
        click(outline);
        waitFor(() -> shown(editor) != cutout);
        // The outline adds opaque pixels around the disc, so the count must grow.
        assertTrue(nonTransparentPixels(shown(editor)) > nonTransparentPixels(cutout));
        int[] at = new int[2];
        outline.getLocationInWindow(at);
        float y = at[1] + outline.getHeight() / 2f;
        // Drags from the bar's centre to its left edge in root coordinates, so the progress ends
        // at 0.
        touch(outline.getRootView(), MotionEvent.ACTION_DOWN, at[0] + outline.getWidth() / 2f, y);
        touch(outline.getRootView(), MotionEvent.ACTION_MOVE, at[0], y);
        touch(outline.getRootView(), MotionEvent.ACTION_UP, at[0], y);
        assertEquals(0, outline.getProgress());
        // Zero must give back the very same cut-out object, not a fresh copy.
        assertSame(cutout, shown(editor));
    }

    @Test
    public void secondRunReusesTheCachedCutout() throws Exception {
        AutoCutActivity editor = pickTemplateAndPhoto(photoOfAFigure());
        // Mark the cached cut-out, then ask for another template: the cut-out is placed again.
        writePhoto(new File(editor.getCacheDir(), "temp_croped_bitmap.png"), 40, 30, Color.BLUE);
        Bitmap first = shown(editor);

        // Drains the for-result starts so far, such as the photo picker, so the next read returns
        // the one the border tap starts.
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // the screens started so far
        }
        // borderLayout starts the template list for a result, which is launched by hand from its
        // intent.
        click(editor.borderLayout);
        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        AutoCutSelection selection = (AutoCutSelection) AppStart.launch(forResult.intent);
        waitFor(() -> selection.recyclerView.getAdapter() != null);
        click(row(selection.recyclerView, 1));
        idle(1);
        // Picking a template finishes the list with a result, which is handed back to the editor.
        assertTrue(selection.isFinishing());
        shadowOf(editor).receiveResult(forResult.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        waitFor(() -> shown(editor) != first);

        assertEquals(Color.BLUE, shown(editor).getPixel(5, 5));
        // The collage now in place, from the second template, is expected to list two images.
        assertEquals(2, editor.currentCollage.getImageInfoList().size());
    }
}
