/*
 * Shows or hides the progress bar of a SegmentationTask; run reads the task's progressBar field
 * when it executes, which is why callers post it through runOnUiThread.
 */
package app.segmentation;

import android.view.View;

public final class ProgressVisibilityTask implements Runnable {
    public final boolean show;
    public final SegmentationTask task;

    public ProgressVisibilityTask(SegmentationTask task, boolean show) {
        this.task = task;
        this.show = show;
    }

    @Override
    public final void run() {
        if (this.show) {
            this.task.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.task.progressBar.setVisibility(View.GONE);
        }
    }
}
