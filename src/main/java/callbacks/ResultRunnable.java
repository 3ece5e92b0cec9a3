package callbacks;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;

import common.version.TypedDelegate;

/**
 * Runs a task's result on the UI thread; type picks what is done with the delegate's target.
 */
public final class ResultRunnable implements Runnable {
    public final TypedDelegate delegate;
    public final int type;

    public ResultRunnable(TypedDelegate delegate, int type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 16: {
                // SegmentationTask is done: tempBitmapOne holds the cut-out at the photo's size.
                // It replaces the photo in the template's photo frame; tempBitmapTwo keeps it
                // unchanged for the outline control.
                AutoCutActivity activity = (AutoCutActivity) delegate.target;
                activity.tempBitmapTwo = activity.tempBitmapOne;
                activity.photoView.setImageBitmap(activity.tempBitmapOne);
                return;
            }
            default:
        }
    }
}
