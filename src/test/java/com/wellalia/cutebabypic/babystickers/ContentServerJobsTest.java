/*
 * Two Robolectric tests of how the home screen and the other content screens handle the local
 * content server's answers. The first test starts the server and runs the app through the language
 * choice to the home screen. It waits for the frame-category and collage lists to fill and for
 * every thumbnail to load, then writes a screenshot. The second test starts and at once stops the
 * server, so nothing answers the app's requests, and opens each screen in turn to check its
 * failure path. Each step of that test takes a count of "ContentRequest" log entries before it
 * opens a screen and waits for the count to rise. Both tests put the saved AppUtils.baseUrl back
 * in a finally block.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.idle;
import static com.wellalia.cutebabypic.babystickers.AppStart.languageChosen;
import static com.wellalia.cutebabypic.babystickers.AppStart.pointAppAt;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static com.wellalia.cutebabypic.babystickers.AppStart.waitFor;
import static com.wellalia.cutebabypic.babystickers.AppStart.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutSelection;
import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.PortraitCollageSelection;
import com.wellalia.cutebabypic.babystickers.activities.SquareCollageSelection;
import com.wellalia.cutebabypic.babystickers.activities.TemplateCatActivity;

import java.io.File;
import java.util.List;

import contentserver.ContentServer;
import utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The content server's answers on the home screen, and each screen's path when it does not answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentServerJobsTest {

    /**
     * Counts every entry the shadow log holds under the "ContentRequest" tag. Callers take a count
     * before a step and wait for it to pass that value, so failures logged by earlier steps are
     * not counted again.
     */
    private static int errorsLogged() {
        return ShadowLog.getLogsForTag("ContentRequest").size();
    }

    @Test
    public void homeShowsFrameCategoriesAndCollagesFromTheServer() throws Exception {
        String saved = AppUtils.baseUrl;
        // Stops any server left running before a fresh one is started.
        ContentServer.stop();
        startServer(); // on a free port, so other runs on this machine don't matter
        try {
            languageChosen();
            // Of the activities AppStart.run(2) returns, the second is the home screen, so index 1
            // is cast to MainActivity.
            List<Activity> started = AppStart.run(2);
            MainActivity home = (MainActivity) started.get(1);
            RecyclerView frames = home.frameCatRecycler;
            RecyclerView collages = home.collageList;
            // Both adapters must be set before their item counts are read, since getItemCount on a
            // null adapter would throw. The failure test shows they stay null when no answer
            // comes.
            waitFor(() -> frames.getAdapter() != null && collages.getAdapter() != null);
            assertTrue(frames.getAdapter().getItemCount() >= 2);
            assertTrue(collages.getAdapter().getItemCount() >= 2);
            // Every card is laid out and its thumbnail came from the server (its progress bar goes once it loads).
            waitFor(() -> allLoaded(frames) && allLoaded(collages));
            // Once the content has arrived, the frame loader is expected to be gone.
            assertEquals(View.GONE, home.frameLoader.getVisibility());
            // Saves a PNG of the loaded home screen under target/start.
            AppStart.writePng(home, new File("target/start/home-with-content.png"));
        } finally {
            // Runs even when an assertion fails, so a later test neither finds this server running
            // nor sees the app pointed at it.
            ContentServer.stop();
            pointAppAt(saved);
        }
    }

    /**
     * True only when every adapter item has a laid-out child and each child's progress view is
     * GONE. For example, with 5 items but 3 children laid out it returns false, even if those 3
     * have loaded.
     */
    private static boolean allLoaded(RecyclerView list) {
        if (list.getChildCount() != list.getAdapter().getItemCount()) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // A progress view that is VISIBLE or INVISIBLE both count as not loaded; only GONE
            // passes.
            if (list.getChildAt(i).findViewById(R.id.progress_276).getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void withTheServerStoppedEachScreenTakesItsFailurePath() throws Exception {
        String saved = AppUtils.baseUrl;
        ContentServer.stop();
        startServer(); // on a free port, so other runs on this machine don't matter
        // Stopping right after the start leaves no server at that address, so every content
        // request in this test fails.
        ContentServer.stop();
        // Clears the shared sticker list so stickers left by another test cannot appear in the
        // editor checked at the end.
        AppUtils.stickerDataList.clear();
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Home: the three requests fail, the loaders stay and no list is filled.
            MainActivity home = (MainActivity) AppStart.launch(new Intent(app, MainActivity.class));
            // The home screen makes three content requests, so three failures logged means all of
            // them have failed.
            waitFor(() -> errorsLogged() >= 3);
            assertEquals(View.VISIBLE, home.frameLoader.getVisibility());
            assertEquals(View.VISIBLE, home.autoCutLoader.getVisibility());
            assertNull(home.frameCatRecycler.getAdapter());
            assertNull(home.collageList.getAdapter());

            // Auto-cut templates, opened from the home card: the failure toast.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            click(home.autoCutCard);
            AutoCutSelection autoCut = (AutoCutSelection) AppStart.launch(shadowOf(app).getNextStartedActivity());
            // Waits for any toast to appear, then checks that its text is the network_error
            // string.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(autoCut.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            assertTrue(autoCut.items.isEmpty());

            // Templates, opened from the home's template entry: the server's template list is not shown.
            idle(2);
            click(home.templateLayout);
            // The count is taken after the click but before the launch, so the rise waited on
            // comes from the template screen's own request.
            int before = errorsLogged();
            TemplateCatActivity templates = (TemplateCatActivity) AppStart.launch(shadowOf(app).getNextStartedActivity());
            waitFor(() -> errorsLogged() > before);
            assertNull(templates.templateList.getAdapter());

            // Portrait and square collage templates, opened as their editors open them: the loader stays.
            int beforeCollages = errorsLogged();
            PortraitCollageSelection portrait = (PortraitCollageSelection) AppStart.launch(
                    new Intent(app, PortraitCollageSelection.class).putExtra("repeat", true));
            SquareCollageSelection square = (SquareCollageSelection) AppStart.launch(
                    new Intent(app, SquareCollageSelection.class).putExtra("repeat", true));
            waitFor(() -> errorsLogged() >= beforeCollages + 2);
            assertEquals(View.VISIBLE, portrait.loader.getVisibility());
            assertNull(portrait.recyclerView.getAdapter());
            assertEquals(View.VISIBLE, square.loadingAnimation.getVisibility());
            assertNull(square.collageList.getAdapter());

            // The editor, opened as the crop result opens it: frames, stickers and overlays stay empty.
            File photo = writePhoto(new File(app.getCacheDir(), "photo.png"), 64, 64, Color.TRANSPARENT);
            int beforeEditor = errorsLogged();
            EditActivity editor = (EditActivity) AppStart.launch(new Intent(app, EditActivity.class)
                    .putExtra("URI", Uri.fromFile(photo).toString())
                    .putExtra("framesUrl", AppUtils.baseUrl + "images/frame_1_1.png"));
            // Opening the editor is expected to log three failed requests before its lists are
            // checked.
            waitFor(() -> errorsLogged() >= beforeEditor + 3);
            assertTrue(editor.overlayData.isEmpty());
            assertTrue(editor.stickerData.isEmpty());
            assertTrue(editor.overlayCategories.isEmpty());
            assertNull(editor.stickerList.getAdapter());
        } finally {
            // Only the base URL needs putting back; the server was already stopped before the try
            // block.
            pointAppAt(saved);
        }
    }
}
