/*
 * Robolectric tests that run from the home screen through the gallery, photo picking, uCrop, my
 * creations, the preview and sharing. setUp starts the local server and installs DeviceMediaStore,
 * so MediaStore queries are answered from a table in memory. It also keeps the folder
 * picturesInStorage returns and grants MainActivity's permissions. Each test adds images with
 * DeviceMediaStore.addImage and then drives the app. next() idles the looper and takes the last
 * intent an activity started from the shadow application. cell waits until a list holds a position
 * before returning its row.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.home;
import static com.wellalia.cutebabypic.babystickers.AppStart.idle;
import static com.wellalia.cutebabypic.babystickers.AppStart.picturesInStorage;
import static com.wellalia.cutebabypic.babystickers.AppStart.row;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static com.wellalia.cutebabypic.babystickers.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.activities.GalleryActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.PortraitActivity;
import com.wellalia.cutebabypic.babystickers.activities.PreviewActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.models.Folders;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gallery, picking and crop, my creations, preview and share, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File storage;
    private File saved;

    @Before
    public void setUp() throws Exception {
        startServer();
        DeviceMediaStore.install();
        // Images written under this folder appear in my creations; images elsewhere do not.
        saved = picturesInStorage();
        storage = Environment.getExternalStorageDirectory();
        shadowOf(app).grantPermissions(MainActivity.getPermissions());
    }

    @Test
    public void galleryListsTheFoldersAndStopsAtMax() throws Exception {
        // Three images in two folders: Camera holds two and Family holds one. The gallery lists
        // All_Images first, and its image grid starts with all three images.
        DeviceMediaStore.addImage(new File(storage, "DCIM/Camera/a.png"), Color.RED);
        DeviceMediaStore.addImage(new File(storage, "DCIM/Camera/b.png"), Color.GREEN);
        DeviceMediaStore.addImage(new File(storage, "Download/Family/c.png"), Color.BLUE);
        MainActivity home = home();
        click(cell(home.collageList, 1)); // the featured collage with two photo slots
        GalleryActivity gallery = (GalleryActivity) AppStart.launch(next());

        List<String> folders = new ArrayList<>();
        for (Object folder : gallery.folders) {
            folders.add(((Folders) folder).getFolderName());
        }
        assertEquals(List.of("All_Images", "Camera", "Family"), folders);
        assertEquals(3, gallery.imageRecycler.getAdapter().getItemCount());
        click(cell(gallery.imageRecycler, 0));
        click(gallery.doneButton); // one of two: nothing opens
        assertNull(next());
        // With one photo picked, done shows this toast and starts nothing.
        assertEquals("You can select only 2 images at a time", ShadowToast.getTextOfLatestToast());
        click(cell(gallery.imageRecycler, 1));
        // The third pick is over the limit and is rejected, so the count stays at 2 and the
        // counter text ends in "2/2)".
        click(cell(gallery.imageRecycler, 2)); // over the limit: not taken
        assertEquals(2, gallery.selectedImages.size());
        assertTrue(gallery.selectedCountText.getText().toString().endsWith("2/2)"));
        assertEquals("You can select only 2 images", ShadowToast.getTextOfLatestToast());

        click(gallery.doneButton);
        // Done with two picks starts PortraitActivity with both paths in the "selected"
        // serializable extra.
        Intent collage = next();
        assertEquals(PortraitActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(2, ((List<?>) collage.getSerializableExtra("selected")).size());
    }

    @Test
    public void pickedPhotoGoesThroughCropIntoTheEditor() throws Exception {
        Uri photo = DeviceMediaStore.addImage(new File(storage, "DCIM/Camera/p.png"), Color.RED);
        MainActivity home = home();
        // A frame-category cell starts the photo picker for a result. The test answers it with the
        // new image's uri, as the picker would.
        click(cell(home.frameCatRecycler, 0));
        ShadowActivity shadow = shadowOf(home);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        settle();

        // Home then starts uCrop with REQUEST_CROP.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        // uCrop's screen crops the photo and hands its result back to home.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        settle();
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(cropScreen::isFinishing);
        // The output uri is read from the crop request, and the file it names must not be empty.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertTrue(new File(output.getPath()).length() > 0);
        // Hands uCrop's result code and intent back to home, which must start the editor with the
        // cropped file's path in the URI extra.
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        Intent edit = next();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(output.getPath(), Uri.parse(edit.getStringExtra("URI")).getPath());
    }

    @Test
    public void myCreationsListsSavedImagesNewestFirstAndDeletesOne() throws Exception {
        // Two images go in the saved folder and one in another folder. Only the saved two are
        // listed, with new.png before old.png.
        DeviceMediaStore.addImage(new File(saved, "old.png"), Color.RED);
        DeviceMediaStore.addImage(new File(saved, "new.png"), Color.GREEN);
        DeviceMediaStore.addImage(new File(storage, "DCIM/Camera/other.png"), Color.BLUE);
        CreationActivity creations = creations();
        assertEquals(List.of("new.png", "old.png"), names(creations.images));

        // The border of cell 0 opens a dialog, and its linear_layout2 deletes the image.
        // DeviceMediaStore's delete removes the file itself, the list shrinks to one and the
        // dialog closes.
        click(cell(creations.photoGrid, 0).findViewById(R.id.border));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linear_layout2));
        settle();
        assertFalse(new File(saved, "new.png").exists());
        assertEquals(List.of("old.png"), names(creations.images));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void previewShowsASavedImageAndSharesIt() throws Exception {
        File image = new File(saved, "shared.png");
        DeviceMediaStore.addImage(image, Color.MAGENTA);
        CreationActivity creations = creations();
        click(cell(creations.photoGrid, 0));
        PreviewActivity preview = (PreviewActivity) AppStart.launch(next());
        // The preview shows the chosen file's path as text.
        assertEquals(image.getPath(), preview.pathText.getText().toString());
        waitFor(() -> preview.previewImage.getDrawable() != null);

        // option3Button starts a chooser. It wraps a send intent whose stream uri has the package
        // name plus ".provider" as its authority. Reading that uri must return as many bytes as
        // the image file holds.
        click(preview.option3Button);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(image.length(), in.readAllBytes().length);
        }
    }

    private CreationActivity creations() throws Exception {
        // portraitCard on home opens CreationActivity.
        click(home().portraitCard);
        return (CreationActivity) AppStart.launch(next());
    }

    /**
     * Idles first so pending activity starts have happened. Returns null when nothing was started,
     * which the gallery test relies on after a rejected done click.
     */
    private Intent next() {
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void settle() {
        // Idles the looper through AppStart.idle(3).
        idle(3);
    }

    private static View cell(RecyclerView list, int position) {
        // Waits for an adapter holding more than position items, so the row below exists.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return row(list, position);
    }

    /**
     * Turns each FolderImages path into its file name, so lists can be compared by name.
     */
    private static List<String> names(List<?> images) {
        List<String> names = new ArrayList<>();
        for (Object image : images) {
            names.add(new File(((FolderImages) image).getPicturePath()).getName());
        }
        return names;
    }
}
