package app.ui;

import android.view.View;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;

import effects.FilterEffects;

/**
 * The steps of deleting a saved image, chosen by type. Type 5 (target DeleteImageListener) and
 * type 6 (target CreationActivity) close the delete dialog once the image is gone and drop it
 * from the saved-images list; type 8 (target FilterEffects) runs the system delete request.
 */
public final class DeleteStep implements Runnable {
    public final Object target;
    public final int type;

    public DeleteStep(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 5: {
                DeleteImageListener listener = (DeleteImageListener) this.target;
                GalleryAdapter adapter = listener.adapter;
                adapter.dialog.dismiss();
                removeImage((CreationActivity) adapter.listener, listener.position);
                return;
            }
            case 6: {
                CreationActivity activity = (CreationActivity) this.target;
                activity.deleteDialog.dismiss();
                removeImage(activity, activity.deletePosition);
                return;
            }
            default:
                ((FilterEffects) this.target).deleteFiles();
        }
    }

    /** The adapter shows the activity's images list, so removing from it updates both. */
    private static void removeImage(CreationActivity activity, int position) {
        activity.images.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
        if (activity.images.isEmpty()) {
            activity.emptyStateLayout.setVisibility(View.VISIBLE);
        }
    }
}
