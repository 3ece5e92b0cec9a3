/*
 * Checks the square collage editor's sticker layer panel and its nudge buttons. Before each test,
 * the content server is started and the shared static sticker list is cleared. The first template
 * is read from square.json in the server's data folder, and a 300 by 300 red photo is written to
 * the cache. The editor is then launched with the template as "collage" and the photo as
 * "selected", the way the gallery opens it. The template's own sticker is child 0 of the sticker
 * container, and addSticker puts more stickers on top from the first sticker category row.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.idle;
import static com.wellalia.cutebabypic.babystickers.AppStart.press;
import static com.wellalia.cutebabypic.babystickers.AppStart.row;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static com.wellalia.cutebabypic.babystickers.AppStart.touch;
import static com.wellalia.cutebabypic.babystickers.AppStart.waitFor;
import static com.wellalia.cutebabypic.babystickers.AppStart.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.activities.SquareActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import contentserver.ContentServer;
import utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker layer panel (reorder, hide, delete) and the nudge buttons. The screen that carries
 * both is the square collage editor, opened as the gallery opens it for a template with a sticker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerLayerJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SquareActivity square;

    @Before
    public void openSquareEditor() throws Exception {
        startServer();
        // The list is static and lives across tests in one process, so stickers from an earlier
        // test would otherwise remain.
        AppUtils.stickerDataList.clear();
        MyTemplate templates = new Gson().fromJson(Files.readString(ContentServer.dataDir().resolve("square.json")), MyTemplate.class);
        File file = writePhoto(new File(app.getCacheDir(), "photo.png"), 300, 300, Color.RED);
        FolderImages photo = new FolderImages();
        photo.setPicturName(file.getName());
        photo.setPicturePath(file.getAbsolutePath());
        ArrayList<FolderImages> selected = new ArrayList<>();
        selected.add(photo);
        Intent intent = new Intent(app, SquareActivity.class);
        // The first template carries one sticker, which becomes container child 0.
        intent.putExtra("collage", templates.getData().get(0));
        intent.putExtra("selected", selected);
        square = (SquareActivity) AppStart.launch(intent);
        // The sticker category adapter is set some time after launch; addSticker cannot tap a
        // category before it exists.
        waitFor(() -> square.stickerCategoryAdapter != null);
    }

    @Test
    public void layerPanelReordersHidesAndDeletesStickers() {
        // With two more stickers added, the panel has three rows, one per sticker.
        StickerImage template = (StickerImage) square.stickerContainer.getChildAt(0);
        StickerImage second = addSticker();
        StickerImage third = addSticker();
        click(square.layerToggleButton);
        RecyclerView layers = square.layerRecycler;
        assertEquals(3, layers.getAdapter().getItemCount());

        // Hide the template's sticker, then show it again.
        click(row(layers, 0).findViewById(R.id.layer_visibility));
        assertEquals(View.GONE, template.getVisibility());
        click(row(layers, 0).findViewById(R.id.layer_visibility));
        assertEquals(View.VISIBLE, template.getVisibility());

        // Drag the first row below the second: the panel's order becomes the stacking order,
        // first row frontmost.
        View first = row(layers, 0);
        // Rows start as template, second, third; dragging row 0 past row 1 gives second, template,
        // third, and the first row becomes frontmost (the last container child), so the expected
        // children are third, template, second.
        View next = layers.findViewHolderForAdapterPosition(1).itemView;
        float x = first.getLeft() + 10;
        float y = first.getTop() + 10;
        touch(layers, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            // Ten equal steps down to row 1's bottom, so the drag moves gradually instead of
            // jumping.
            touch(layers, MotionEvent.ACTION_MOVE, x, y + step * (next.getBottom() - first.getTop()) / 10f);
        }
        touch(layers, MotionEvent.ACTION_UP, x, next.getBottom());
        // Lets the reorder reach the container before the children are checked.
        idle(1);
        assertSame(second, square.stickerContainer.getChildAt(2));
        assertSame(template, square.stickerContainer.getChildAt(1));
        assertSame(third, square.stickerContainer.getChildAt(0));

        // The delete handle of the selected frontmost sticker removes it and its row.
        touch(second, MotionEvent.ACTION_DOWN, 5, 5);
        touch(second, MotionEvent.ACTION_UP, 5, 5);
        click(second.getChildAt(2));
        assertEquals(2, square.stickerContainer.getChildCount());
        assertEquals(2, layers.getAdapter().getItemCount());
    }

    @Test
    public void nudgeButtonsStepTheSelectedStickerWhileHeld() {
        StickerImage sticker = addSticker();
        touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        touch(sticker, MotionEvent.ACTION_UP, 5, 5);
        // The colour button is tapped after selecting the sticker and before the nudge buttons are
        // pressed.
        click(square.colorButton);
        float x = sticker.getX();
        // Held for a second, the left button steps the sticker repeatedly, and the range 5 to 7
        // pixels allows for repeat timing; a press with no hold below moves it exactly one pixel.
        press(square.alignLeftButton, Duration.ofMillis(1000), Duration.ofMillis(1000));
        float moved = x - sticker.getX();
        assertTrue(moved >= 5 && moved <= 7);
        float y = sticker.getY();
        press(square.layerUpButton, Duration.ZERO, Duration.ofMillis(1000));
        assertEquals(y + 1, sticker.getY(), 0.01f);
    }

    /**
     * Opens the sticker category list through s_i only when it is hidden, since tapping it when
     * shown could hide it, and adds the first category's sticker; the new sticker is the child at
     * the old count, so new stickers go on top.
     */
    private StickerImage addSticker() {
        int before = square.stickerContainer.getChildCount();
        if (!square.stickerCategoryRecycler.isShown()) {
            click(square.findViewById(R.id.s_i));
        }
        click(row(square.stickerCategoryRecycler, 0));
        assertEquals(before + 1, square.stickerContainer.getChildCount());
        return (StickerImage) square.stickerContainer.getChildAt(before);
    }
}
