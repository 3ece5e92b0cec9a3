/*
 * Walks the portrait and square collage flows from template list to gallery, editor and saved
 * preview, and opens the template and frame category screens with data read from the local content
 * server's files. Each screen is launched straight from an intent, either built here or taken from
 * the Robolectric application's queue of started activities through next(), which fails when
 * nothing was started. Taps are followed by five seconds of looper time, and lists filled from the
 * server are awaited with waitFor. Photos are written to the cache folder, and the gallery's
 * selection is filled directly before its done button is tapped.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.picturesInStorage;
import static com.wellalia.cutebabypic.babystickers.AppStart.row;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static com.wellalia.cutebabypic.babystickers.AppStart.waitFor;
import static com.wellalia.cutebabypic.babystickers.AppStart.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.activities.FramesCatActivity;
import com.wellalia.cutebabypic.babystickers.activities.GalleryActivity;
import com.wellalia.cutebabypic.babystickers.activities.PortraitActivity;
import com.wellalia.cutebabypic.babystickers.activities.PortraitCollageSelection;
import com.wellalia.cutebabypic.babystickers.activities.PreviewActivity;
import com.wellalia.cutebabypic.babystickers.activities.SquareActivity;
import com.wellalia.cutebabypic.babystickers.activities.SquareCollageSelection;
import com.wellalia.cutebabypic.babystickers.activities.TemplateCatActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameResponse;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import contentserver.ContentServer;
import utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Portrait and square collages from template to preview, and the template and frame category screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageJobsTest {
    /** A tap on these screens is followed by 5 s of looper time (their saves and loads). */
    private static final Duration LOADS = Duration.ofSeconds(5);
    /**
     * Robolectric's application; its shadow keeps the queue of activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AppUtils.stickerDataList is static, so it is cleared to drop entries left by an earlier test
     * in the same JVM.
     */
    @Before
    public void serverAndFolder() throws Exception {
        startServer();
        picturesInStorage();
        AppUtils.stickerDataList.clear();
    }

    @Test
    public void portraitTemplateTakesTwoPhotosAStickerAndATextAndSaves() throws Exception {
        // The list screen is launched directly, without the app's start.
        PortraitCollageSelection selection = (PortraitCollageSelection) AppStart.launch(new Intent(app, PortraitCollageSelection.class));
        waitFor(() -> selection.templateAdapter != null);
        // Tapping the second template's card opens the gallery, asked for as many photos as the
        // template has slots.
        click(row(selection.recyclerView, 1).findViewById(R.id.cardView), LOADS);
        Intent galleryIntent = next();
        assertEquals(2, galleryIntent.getIntExtra("max", 0));

        // The editor opens from the intent the gallery sends once two photos are confirmed, one
        // per slot.
        PortraitActivity portrait = (PortraitActivity) AppStart.launch(confirmInGallery(galleryIntent));
        assertEquals(2, portrait.imageContainer.getChildCount());
        waitFor(() -> portrait.stickerAdapter != null);
        // The test relies on stickers_tab_bottom showing sticker categories, where row 0 adds a
        // sticker, and on background_tab_bottom opening the text dialog.
        click(portrait.findViewById(R.id.stickers_tab_bottom), LOADS);
        click(row(portrait.stickerCategoryRecycler, 0), LOADS);
        click(portrait.findViewById(R.id.background_tab_bottom), LOADS);
        ((EditText) portrait.editorDialog.findViewById(R.id.et_input_text)).setText("Baby");
        click(portrait.editorDialog.findViewById(R.id.ll_ok), LOADS);
        // Only direct children of the sticker container are searched.
        assertTrue(hasChild(portrait.stickerContainer, StickerImage.class) && hasChild(portrait.stickerContainer, AutoTextView.class));

        // text_tab_bottom saves the collage and starts the preview.
        click(portrait.findViewById(R.id.text_tab_bottom), LOADS);
        assertPreviewShowsSavedImage(next());
    }

    @Test
    public void squareTemplateTakesTwoPhotosAStickerAndATextAndSaves() throws Exception {
        SquareCollageSelection selection = (SquareCollageSelection) AppStart.launch(new Intent(app, SquareCollageSelection.class));
        waitFor(() -> selection.collageAdapter != null);
        click(row(selection.collageList, 1), LOADS);
        Intent galleryIntent = next();
        assertEquals(2, galleryIntent.getIntExtra("max", 0));

        SquareActivity square = (SquareActivity) AppStart.launch(confirmInGallery(galleryIntent));
        assertEquals(2, square.imageContainer.getChildCount());
        waitFor(() -> square.stickerCategoryAdapter != null);
        // The square editor's ids follow the same order: s_i shows the stickers, s_f_ opens the
        // text dialog, align_group_five adds the text and b_b saves.
        click(square.findViewById(R.id.s_i), LOADS);
        click(row(square.stickerCategoryRecycler, 0), LOADS);
        click(square.findViewById(R.id.s_f_), LOADS);
        ((EditText) square.textEditorDialog.findViewById(R.id.edit_text)).setText("Baby");
        click(square.textEditorDialog.findViewById(R.id.align_group_five), LOADS);
        assertTrue(hasChild(square.stickerContainer, StickerImage.class) && hasChild(square.stickerContainer, AutoTextView.class));

        click(square.findViewById(R.id.b_b), LOADS);
        assertPreviewShowsSavedImage(next());
    }

    @Test
    public void templateCategoriesListTheServersTemplatesAndOpenTheGallery() throws Exception {
        // Reads the same templates.json the server serves and hands its data to the screen as JSON
        // in the "TemplateCat" extra.
        MyTemplate featured = new Gson().fromJson(Files.readString(ContentServer.dataDir().resolve("templates.json")), MyTemplate.class);
        Intent intent = new Intent(app, TemplateCatActivity.class).putExtra("TemplateCat", new Gson().toJson(featured.getData()));
        TemplateCatActivity screen = (TemplateCatActivity) AppStart.launch(intent);
        // One category row per data entry.
        assertEquals(featured.getData().size(), screen.categoryList.getAdapter().getItemCount());
        waitFor(() -> screen.templateList.getAdapter() != null);
        assertEquals(2, screen.templateList.getAdapter().getItemCount());

        // The first category opens the gallery for the "portrait" category.
        click(row(screen.categoryList, 0).findViewById(R.id.cardView), LOADS);
        Intent gallery = next();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("portrait", gallery.getStringExtra("category"));
        // The first tab starts selected in appMainColor; a tap on the second moves the selection
        // colour, tab_icon_selected, there and turns the first white.
        assertEquals(app.getColor(R.color.appMainColor), screen.firstTabLabel.getCurrentTextColor());
        assertEquals(app.getColor(R.color.white), screen.secondTabLabel.getCurrentTextColor());
        click(screen.secondTab, LOADS);
        assertEquals(app.getColor(R.color.tab_icon_selected), screen.secondTabLabel.getCurrentTextColor());
        assertEquals(app.getColor(R.color.white), screen.firstTabLabel.getCurrentTextColor());
        // The second template in the list leads to the "square" category.
        click(row(screen.templateList, 1), LOADS);
        assertEquals("square", next().getStringExtra("category"));
    }

    @Test
    public void frameCategoriesListTheServersFramesAndOpenTheEditor() throws Exception {
        // The frame list is read from frames.json and passed as JSON in the "FrameCat" extra;
        // three frames are expected.
        FrameResponse frames = new Gson().fromJson(Files.readString(ContentServer.dataDir().resolve("frames.json")), FrameResponse.class);
        Intent intent = new Intent(app, FramesCatActivity.class).putExtra("FrameCat", new Gson().toJson(frames.getFrameData()));
        FramesCatActivity screen = (FramesCatActivity) AppStart.launch(intent);
        assertEquals(3, screen.frameRecycler.getAdapter().getItemCount());
        // On this screen white marks the selected tab and textColor the other.
        int highlighted = app.getColor(R.color.white);
        assertEquals(highlighted, screen.firstTabLabel.getCurrentTextColor());
        assertEquals(app.getColor(R.color.textColor), screen.secondTabLabel.getCurrentTextColor());
        click(screen.secondTab, LOADS);
        assertEquals(highlighted, screen.secondTabLabel.getCurrentTextColor());
        assertEquals(app.getColor(R.color.textColor), screen.firstTabLabel.getCurrentTextColor());

        // The second frame starts a photo picker; answering it with one red photo opens the editor
        // with that frame's image address.
        click(row(screen.frameRecycler, 1), LOADS);
        Intent picker = next();
        File photo = new File(photos(1)[0].getPicturePath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent editor = next();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(AppUtils.baseUrl + "images/frame_2_2.png", editor.getStringExtra("framesUrl"));
    }

    /** Confirms the gallery with two real photos picked; returns the intent it sends. */
    private Intent confirmInGallery(Intent galleryIntent) throws Exception {
        // Fills the gallery's selection with written photos instead of tapping them, as many as
        // its "max" extra asks.
        GalleryActivity gallery = (GalleryActivity) AppStart.launch(galleryIntent);
        for (FolderImages photo : photos(galleryIntent.getIntExtra("max", 0))) {
            gallery.selectedImages.add(photo);
        }
        click(gallery.doneButton, LOADS);
        return next();
    }

    /**
     * The saved file must be non-empty, and the preview must load it and show its absolute path.
     */
    private void assertPreviewShowsSavedImage(Intent intent) {
        File saved = new File(intent.getStringExtra("path"));
        assertTrue(saved.length() > 0);
        PreviewActivity preview = (PreviewActivity) AppStart.launch(intent);
        waitFor(() -> preview.previewImage.getDrawable() != null);
        assertEquals(saved.getAbsolutePath(), preview.pathText.getText().toString());
    }

    /**
     * Writes count 300x400 photos to the cache folder, photo0.png red and any others blue, and
     * describes each by name and path as the gallery does.
     */
    private FolderImages[] photos(int count) throws Exception {
        FolderImages[] photos = new FolderImages[count];
        for (int i = 0; i < count; i++) {
            File file = writePhoto(new File(app.getCacheDir(), "photo" + i + ".png"), 300, 400, i == 0 ? Color.RED : Color.BLUE);
            photos[i] = new FolderImages();
            photos[i].setPicturName(file.getName());
            photos[i].setPicturePath(file.getAbsolutePath());
        }
        return photos;
    }

    /**
     * Takes the oldest intent from the queue of started activities, so calls must follow the order
     * the screens started them.
     */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Checks direct children only; a sticker nested deeper is not found.
     */
    private static boolean hasChild(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
