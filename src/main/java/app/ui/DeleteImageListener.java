/*
 * Deletes the picture at a fixed adapter position when the delete button of the confirm dialog is
 * tapped. It first asks the MediaStore to drop the row whose _data column equals the file's
 * absolute path, and then checks the file itself. If the file is gone, the dialog swaps to its
 * success layout, the path is rescanned and a DeleteStep runs 1.5 s later. Otherwise the position,
 * dialog and both layouts are copied onto the CreationActivity, and a DeleteStep on a new thread
 * runs a FilterEffects job that carries the file, a DeleteCallback and the activity's
 * deleteLauncher.
 */
package app.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;

import effects.FilterEffects;

import java.io.File;
import java.util.ArrayList;

import callbacks.DeleteCallback;

public final class DeleteImageListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final LinearLayout confirmLayout;
    public final LinearLayout successLayout;
    /**
     * Index into both the adapter's items and the activity's images, captured when the row was
     * bound.
     */
    public final int position;

    public DeleteImageListener(GalleryAdapter galleryAdapter, int n, LinearLayout confirmLayout, LinearLayout successLayout) {
        this.adapter = galleryAdapter;
        this.position = n;
        this.confirmLayout = confirmLayout;
        this.successLayout = successLayout;
    }

    @Override
    public final void onClick(View view) {
        GalleryAdapter galleryAdapter = this.adapter;
        ArrayList items = galleryAdapter.items;
        int n = this.position;
        String picturePath = ((FolderImages) items.get(n)).getPicturePath();
        File file = new File(picturePath);
        // If the file is already missing, nothing happens and the dialog stays on its confirm
        // layout.
        if (file.exists()) {
            Context context = galleryAdapter.context;
            String[] selectionArgs = {file.getAbsolutePath()};
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            contentResolver.delete(contentUri, "_data=?", selectionArgs);
            // A second delete is tried only when the file still exists after the first.
            if (file.exists()) {
                contentResolver.delete(contentUri, "_data=?", selectionArgs);
            }
            boolean deleted = !file.exists();
            if (deleted) {
                // The confirm layout hides and the success layout shows.
                this.confirmLayout.setVisibility(View.INVISIBLE);
                this.successLayout.setVisibility(View.VISIBLE);
                MediaScannerConnection.scanFile(galleryAdapter.context, new String[]{file.getAbsolutePath()}, null, null);
                // new Handler() binds to the looper of the clicking thread, here the UI thread, so
                // the delayed step runs there 1500 ms later.
                new Handler().postDelayed(new DeleteStep(this, 5), 1500L);
            } else {
                // The file could not be removed directly; let the activity finish the deletion
                Dialog dialog = galleryAdapter.dialog;
                CreationActivity creationActivity = (CreationActivity) galleryAdapter.listener;
                // Stored on the activity because the later step receives only the FilterEffects
                // job, not this listener.
                creationActivity.deletePosition = n;
                creationActivity.deleteDialog = dialog;
                creationActivity.confirmLayout = this.confirmLayout;
                creationActivity.successLayout = this.successLayout;
                ArrayList list = new ArrayList<>();
                // The path is read again from the activity's images list at the same index, so
                // that list must match the adapter's items.
                list.add(new File(((FolderImages) creationActivity.images.get(n)).getPicturePath()));
                DeleteCallback callback = new DeleteCallback(16);
                FilterEffects filterEffects = new FilterEffects();
                filterEffects.activity = creationActivity;
                filterEffects.files = list;
                filterEffects.callback = callback;
                filterEffects.launcher = creationActivity.deleteLauncher;
                new Thread(new DeleteStep(filterEffects, 8)).start();
            }
        }
    }
}
