/*
 * Robolectric tests of the photo editor as the crop result opens it. Before each test, the local
 * server is started, the shared sticker list is cleared and a 300x300 blue PNG is written as the
 * cropped photo. The editor is then launched with URI and framesUrl extras, and setup waits until
 * both the photo and the frame are shown. Each test drives one tool with clicks and touches and
 * checks the canvas views. The DecodingMedia shadow makes MediaStore's getBitmap decode the real
 * file, so the blue pixels the filter and save tests read are really there. addSticker and addText
 * build the layers the touch and save tests use, and canvasWithout redraws the canvas with one
 * layer hidden.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.picturesInStorage;
import static com.wellalia.cutebabypic.babystickers.AppStart.row;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static com.wellalia.cutebabypic.babystickers.AppStart.touch;
import static com.wellalia.cutebabypic.babystickers.AppStart.waitFor;
import static com.wellalia.cutebabypic.babystickers.AppStart.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.activities.PreviewActivity;
import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo editor from the cropped photo on: each tool changes the canvas, and save writes the
 * canvas for the preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorJobsTest.DecodingMedia.class)
public class EditorJobsTest {
    /** Robolectric's own MediaStore.Images.Media.getBitmap returns a blank bitmap; this decodes the file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Decodes whatever stream the resolver opens for the uri, and try-with-resources closes
         * it. decodeStream returns null for data it cannot decode, and a uri that cannot be opened
         * throws from openInputStream.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Robolectric's application, used for the files directory and for reading the intents that
     * activities start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private EditActivity editor;

    @Before
    public void openEditor() throws Exception {
        startServer();
        AppUtils.stickerDataList.clear();
        picturesInStorage();
        // The tests rely on this blue: the filter test reads pixel (10,10) and the save test reads
        // the pixel at a quarter of the screen width.
        File photo = writePhoto(new File(app.getFilesDir(), "cropped.png"), 300, 300, Color.BLUE);
        // What the crop result handler sends: the crop's output uri and the frame picked on the home screen.
        Intent intent = new Intent(app, EditActivity.class);
        intent.putExtra("URI", String.valueOf(Uri.fromFile(photo)));
        intent.putExtra("framesUrl", AppUtils.baseUrl + "images/editor_frame_1_1.png");
        editor = (EditActivity) AppStart.launch(intent);
        // The frame comes from the server through framesUrl, so setup waits for it as well as for
        // the photo.
        waitFor(() -> editor.mainImage.getDrawable() != null && editor.frameImage.getDrawable() != null);
    }

    @Test
    public void framesFromTheServerReplaceAndClearTheFrame() {
        // The bitmap shown at start, compared by reference below to tell that a different frame
        // replaced it.
        Bitmap first = shown(editor.frameImage);
        click(editor.tabButtonO);
        click(editor.undoButton);
        // Row 1 of secondaryList must replace the shown frame. The wait below needs both a
        // finished request and a bitmap object other than the first.
        click(row(editor.secondaryList, 1));
        // The frame's request is complete once the full frame, not only its thumbnail, is shown.
        waitFor(() -> new DrawableImageViewTarget(editor.frameImage).getRequest().isComplete() && shown(editor.frameImage) != first);
        // Row 0 clears the frame, so no bitmap is shown afterwards.
        click(row(editor.secondaryList, 0));
        assertNull(shown(editor.frameImage));
    }

    @Test
    public void overlaysFromTheServerCoverThePhoto() {
        // tabButtonP shows the overlay list. The wait needs more than one item because row 0 is
        // the entry that clears the overlay.
        click(editor.tabButtonP);
        assertEquals(View.VISIBLE, editor.overlayList.getVisibility());
        waitFor(() -> editor.overlayList.getAdapter() != null && editor.overlayList.getAdapter().getItemCount() > 1);
        click(row(editor.overlayList, 1).findViewById(R.id.image_16a));
        waitFor(() -> shown(editor.overlayImage) != null);
        // Picking row 0 after row 1 removes the overlay image again.
        click(row(editor.overlayList, 0).findViewById(R.id.image_16a));
        assertNull(shown(editor.overlayImage));
    }

    @Test
    public void secondFrameTabWithTheCategoriesNotLoadedWarnsInsteadOfOpening() {
        // The server has no categories at this address, so this editor's request for them fails.
        AppStart.pointAppAt(AppUtils.baseUrl + "none/");
        // A second editor opened with the same intent while the app points at the empty address.
        // The first editor, already loaded, is left as it is.
        EditActivity unloaded = (EditActivity) AppStart.launch(editor.getIntent());
        click(unloaded.tabButtonO);
        click(unloaded.redoButton);
        // With no categories loaded, the tab shows the all_network_error toast and the overlay
        // adapter stays empty.
        assertEquals(unloaded.getString(R.string.all_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(unloaded.overlayAdapter.items.isEmpty());
    }

    @Test
    public void photoThatCannotBeReadClosesTheEditorWithAMessage() {
        // This file is never written, so the uri names nothing the editor can read.
        File missing = new File(app.getFilesDir(), "deleted.png");
        // A copy of setup's intent with only URI replaced; framesUrl is kept. The editor must be
        // finishing at once and must show unable_to_open_image.
        EditActivity unreadable = (EditActivity) AppStart.launch(new Intent(editor.getIntent()).putExtra("URI", String.valueOf(Uri.fromFile(missing))));
        assertTrue(unreadable.isFinishing());
        assertEquals(unreadable.getString(R.string.unable_to_open_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerFromTheServerIsAddedToTheCanvas() {
        StickerImage sticker = addSticker();
        // A new sticker is 250 px wide, with its X at half the screen width, within 1 px.
        assertEquals(250, sticker.getLayoutParams().width);
        assertEquals(AppUtils.screenWidth / 2f, sticker.getX(), 1f);
    }

    @Test
    public void textStickerTakesFontColourShadowAndOpacity() {
        AutoTextView text = addText("Hello");
        assertEquals("Hello", text.getText());
        // Font row 0; new texts otherwise take SofiaProBold.
        MyTypeface font = (MyTypeface) editor.fonts.get(0);
        assertEquals("Sofia-Regular.otf", font.getString());
        assertEquals(font.getString(), text.getTextInfo().getFont_family());
        // Shadow row 1, picked in addText, must be the model the text holds.
        ShadowModel shadow = (ShadowModel) editor.shadows.get(1);
        assertEquals(shadow, text.getShadowModel());
        // Colour row 2, at opacity step 6 (#80).
        assertEquals(Color.parseColor("#80" + ((String) editor.colors.get(2)).substring(1)), text.getTextColor());
    }

    @Test
    public void editedTextStickerKeepsItsTurnAndColour() {
        AutoTextView text = addText("Hello");
        // The colour before editing, which the texture fill below must leave unchanged.
        int colour = text.getTextColor();
        // A touch selects it and shows its handles.
        touch(text, MotionEvent.ACTION_DOWN, 50, 50);
        touch(text, MotionEvent.ACTION_UP, 50, 50);
        // Advances the main looper 100 ms so work posted by the touch runs before the handles are
        // measured and touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect rect = new Rect();
        text.getGlobalVisibleRect(rect);
        // For a text sticker, the rotate handle is child 4; a StickerImage uses child 3.
        View rotate = text.getChildAt(4);
        // Dragging from 60 px right of the centre to 60 px below it turns the text. Only a
        // non-zero turn is asserted.
        touch(rotate, MotionEvent.ACTION_DOWN, rect.exactCenterX() + 60, rect.exactCenterY());
        touch(rotate, MotionEvent.ACTION_MOVE, rect.exactCenterX(), rect.exactCenterY() + 60);
        touch(rotate, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY() + 60);
        float turned = text.getRotation();
        assertNotEquals(0f, turned, 0.01f);
        // Edit it by its pencil handle: the texture fill keeps the text's own colour underneath.
        touch(text.editable_iv, MotionEvent.ACTION_DOWN, 10, 10);
        touch(text.editable_iv, MotionEvent.ACTION_UP, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(editor.textDialog.isShowing());
        click(editor.textureTab);
        click(row(editor.textureGrid, 1).findViewById(R.id.image_17f));
        // The colourTab click ends the edit, as it adds the text in addText. The turn and the
        // colour must both survive it.
        click(editor.colourTab);
        assertEquals(turned, text.getRotation(), 0.01f);
        assertEquals(colour, text.getTextColor());
    }

    @Test
    public void filterRecoloursThePhoto() {
        // Filter row 1 must change pixel (10,10) away from blue and show editor.filteredBitmap.
        // Row 0 brings the original blue back.
        click(editor.tabButtonN);
        click(row(editor.filterList, 1));
        Bitmap filtered = shown(editor.mainImage);
        assertNotEquals(Color.BLUE, filtered.getPixel(10, 10));
        assertEquals(editor.filteredBitmap, filtered);
        click(row(editor.filterList, 0));
        assertEquals(Color.BLUE, shown(editor.mainImage).getPixel(10, 10));
    }

    @Test
    public void stickerMovesTurnsAndResizesByTouch() {
        StickerImage sticker = addSticker();
        // The drag from (100,100) to (70,140) moves by -30 in x and +40 in y, and the sticker must
        // move by the same amounts within 0.5 px.
        float x = sticker.getX();
        float y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 70, 140);
        touch(sticker, MotionEvent.ACTION_UP, 70, 140);
        assertEquals(x - 30, sticker.getX(), 0.5f);
        assertEquals(y + 40, sticker.getY(), 0.5f);

        // The selected sticker shows its handles: rotate (bottom left) and resize (bottom right),
        // both measured from the sticker's centre on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect rect = new Rect();
        sticker.getGlobalVisibleRect(rect);
        float cx = rect.exactCenterX();
        float cy = rect.exactCenterY();
        // Rotate is child 3. Dragging it from 60 px right of the centre to 60 px below it moves
        // the angle about the centre from 0 to 90 degrees, giving a rotation of 90.
        View rotate = sticker.getChildAt(3);
        touch(rotate, MotionEvent.ACTION_DOWN, cx + 60, cy);
        touch(rotate, MotionEvent.ACTION_MOVE, cx, cy + 60);
        touch(rotate, MotionEvent.ACTION_UP, cx, cy + 60);
        assertEquals(90f, sticker.getRotation(), 0.01f);
        // Resize is child 4. Its distance from the centre grows from 60 to 90 px, a ratio of 1.5,
        // so the width goes from 250 to 375.
        View resize = sticker.getChildAt(4);
        touch(resize, MotionEvent.ACTION_DOWN, cx + 60, cy);
        touch(resize, MotionEvent.ACTION_MOVE, cx + 90, cy);
        touch(resize, MotionEvent.ACTION_UP, cx + 90, cy);
        assertEquals(375, sticker.getLayoutParams().width);
    }

    @Test
    public void saveWritesPhotoFrameStickerAndTextForThePreview() {
        StickerImage sticker = addSticker();
        AutoTextView text = addText("Hi");
        // textPanelButton saves the canvas and starts PreviewActivity with the file's path in the
        // "path" extra.
        click(editor.textPanelButton);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Converted to RGB_565 so that sameAs compares it with canvasWithout's bitmaps in the same
        // config.
        Bitmap saved = BitmapFactory.decodeFile(intent.getStringExtra("path")).copy(Bitmap.Config.RGB_565, false);
        // The point at a quarter of the screen width on both axes lies in the photo, so it reads
        // blue.
        assertEquals(Color.BLUE, saved.getPixel(AppUtils.screenWidth / 4, AppUtils.screenWidth / 4));
        // The saved file equals the full canvas, and hiding any one layer makes it differ. This
        // shows the frame, the sticker and the text were each drawn into the save.
        assertTrue(saved.sameAs(canvasWithout(null)));
        assertFalse(saved.sameAs(canvasWithout(editor.frameImage)));
        assertFalse(saved.sameAs(canvasWithout(sticker)));
        assertFalse(saved.sameAs(canvasWithout(text)));
        // The preview, launched from the same intent, must load the saved file into its image.
        PreviewActivity preview = (PreviewActivity) AppStart.launch(intent);
        waitFor(() -> preview.previewImage.getDrawable() != null);
    }

    /**
     * Opens the sticker tab and waits for its adapter, then clicks row 0. Exactly one child must
     * be added, at index before. The method returns it once its image has loaded.
     */
    private StickerImage addSticker() {
        click(editor.tabButtonQ);
        waitFor(() -> editor.stickerAdapter != null);
        int before = editor.stickerContainer.getChildCount();
        click(row(editor.stickerList, 0));
        assertEquals(before + 1, editor.stickerContainer.getChildCount());
        StickerImage sticker = (StickerImage) editor.stickerContainer.getChildAt(before);
        waitFor(() -> sticker.main_iv.getDrawable() != null);
        return sticker;
    }

    /**
     * Types the words and checks the live preview, picks font row 0, colour row 2 and shadow row
     * 1, and sets the outline seek bar. A colourTab click then adds one text child, which is
     * returned.
     */
    private AutoTextView addText(String words) {
        click(editor.tabButtonR);
        assertTrue(editor.textDialog.isShowing());
        editor.textInput.setText(words);
        assertEquals(words, editor.textPreview.getText().toString());
        click(editor.backgroundTab); // the Font tab shows the fonts
        click(row(editor.fontGrid, 0).findViewById(R.id.label_35a));
        click(editor.strokeTab); // the Style tab shows the colours and shadows
        click(row(editor.colorGrid, 2).findViewById(R.id.card_1ac));
        click(row(editor.shadowGrid, 1).findViewById(R.id.label_363));
        // Progress 6 is the opacity step that textStickerTakesFontColourShadowAndOpacity expects
        // as alpha #80.
        editor.outlineSeek.setProgress(6);
        int before = editor.stickerContainer.getChildCount();
        click(editor.colourTab);
        assertEquals(before + 1, editor.stickerContainer.getChildCount());
        return (AutoTextView) editor.stickerContainer.getChildAt(before);
    }

    /** The canvas as the save draws it (RGB_565), with one layer hidden. */
    private Bitmap canvasWithout(View hidden) {
        // INVISIBLE keeps the layer's space in the layout, so the other layers keep their places
        // while it is not drawn. It is made VISIBLE again after drawing.
        if (hidden != null) {
            hidden.setVisibility(View.INVISIBLE);
        }
        // Drawn in ARGB_8888, then copied to RGB_565 at the return, which drops alpha as the saved
        // file does.
        Bitmap drawn = Bitmap.createBitmap(editor.imageContainer.getWidth(), editor.imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
        editor.imageContainer.draw(new Canvas(drawn));
        if (hidden != null) {
            hidden.setVisibility(View.VISIBLE);
        }
        return drawn.copy(Bitmap.Config.RGB_565, false);
    }

    /** The bitmap an image view shows, or null. */
    private static Bitmap shown(ImageView view) {
        // Null when there is no drawable or the drawable is not a BitmapDrawable.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
