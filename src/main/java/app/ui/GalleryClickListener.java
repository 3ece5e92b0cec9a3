/*
 * Handles the two taps on a gallery cell for a fixed position. Mode 0 opens PreviewActivity with
 * the picture's path, and any other mode builds and shows a confirm-delete dialog. The dialog is
 * stored on the adapter so that the cancel button's ActionClickListener (mode 0) and the delete
 * button's DeleteImageListener can reach it later.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.activities.PreviewActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;

public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final GalleryAdapter owner;
    public final int position;

    public GalleryClickListener(GalleryAdapter galleryAdapter, int position, int mode) {
        this.mode = mode;

        this.owner = galleryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) this.owner.listener;
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - creationActivity.lastClickTime >= 1000L) {
                    creationActivity.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(creationActivity, PreviewActivity.class);
                    // The path comes from the activity's images list rather than the adapter's
                    // items, so both lists must keep the same order and length.
                    intent.putExtra("path", ((FolderImages) creationActivity.images.get(this.position)).getPicturePath());
                    creationActivity.startActivity(intent);
                }
                break;
            default:
                GalleryAdapter galleryAdapter = this.owner;
                // Each tap creates a new Dialog and overwrites the adapter's reference, so later
                // handlers see only the newest one.
                galleryAdapter.dialog = new Dialog(galleryAdapter.context, 2131887295);
                galleryAdapter.dialog.setCancelable(true);
                view = LayoutInflater.from(galleryAdapter.context).inflate(2131492926, null);
                // This later call overrides the setCancelable(true) above, so back presses and
                // outside taps don't close the dialog.
                galleryAdapter.dialog.setCancelable(false);
                LinearLayout cancelButton = (LinearLayout) view.findViewById(2131296683);
                LinearLayout deleteButton = (LinearLayout) view.findViewById(2131296688);
                LinearLayout confirmLayout = (LinearLayout) view.findViewById(2131296728);
                LinearLayout successLayout = (LinearLayout) view.findViewById(2131296699);
                cancelButton.setOnClickListener(new ActionClickListener(galleryAdapter, 0));
                deleteButton.setOnClickListener(new DeleteImageListener(galleryAdapter, this.position, confirmLayout, successLayout));
                galleryAdapter.dialog.setContentView(view);
                galleryAdapter.dialog.show();
        }
    }
}
