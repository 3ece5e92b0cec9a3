package tasks;

import app.segmentation.CutoutCache;
import app.segmentation.SegmentationTask;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutRunnable;

import common.version.TypedDelegate;

/**
 * Work posted to the UI thread by a background step; type picks the step that posted it.
 */
public final class PostedTask implements Runnable {
    public final Object source;
    public final int type;

    public PostedTask(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 15: {
                // The auto-cut preview is loaded: save it as the original that SegmentationTask
                // reads and start the task, which hands its result back to the activity.
                AutoCutActivity activity = ((AutoCutRunnable) source).activity;
                CutoutCache.save(activity, activity.previewBitmap, "temp_original_bitmap.png");
                SegmentationTask task = new SegmentationTask();
                task.activity = activity;
                // The task reads only the delegate's target.
                task.callback = new TypedDelegate(activity, 16);
                task.progressBar = activity.findViewById(R.id.progress);
                task.execute();
                return;
            }
            default:
        }
    }
}
