/*
 * Turns press-and-hold on four direction buttons of the square editor into repeated scrolling.
 * Pressing hides the tool panel, sets the shared holding flag and starts a scroll in the mode's
 * direction. Releasing clears the flag and removes the pending scroll callback from the activity's
 * hold handler. Modes 0, 1 and 2 map to left, right and up, and any other value maps to down.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.MotionEvent;
import android.view.View;

public final class DirectionTouchListener implements View.OnTouchListener {
    /**
     * Direction index; any value above 2 falls through to down.
     */
    public final int mode;
    public final SquareActivity activity;

    public DirectionTouchListener(SquareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The tool panel is hidden on every touch event, including moves, before the mode is
        // examined.
        activity.toolPanel.setVisibility(View.GONE);
        switch (mode) {
            case 0:
                switch (motionEvent.getAction()) {
                    // Holding is set before the scroll starts so a repeating runnable sees it as
                    // true. Only down, and up or cancel, change state; other actions leave holding
                    // as it is.
                    case MotionEvent.ACTION_DOWN:
                        activity.holding = true;
                        this.activity.startScroll("left");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // Cancel is treated like up, so a gesture taken over by a parent view still
                    // stops the repeat. Removing pendingScroll drops the queued repeat, and
                    // clearing holding stops a running one from posting itself again.
                    case MotionEvent.ACTION_UP:
                        activity.holding = false;
                        this.activity.holdHandler.removeCallbacks(activity.pendingScroll);
                        break;
                }
                break;
            case 1:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.holding = true;
                        activity.startScroll("right");
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        activity.holding = false;
                        activity.holdHandler.removeCallbacks(activity.pendingScroll);
                        break;
                }
                break;
            case 2:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.holding = true;
                        activity.startScroll("up");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        activity.holding = false;
                        activity.holdHandler.removeCallbacks(activity.pendingScroll);
                        break;
                }
                break;
            default:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.holding = true;
                        activity.startScroll("down");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        activity.holding = false;
                        activity.holdHandler.removeCallbacks(activity.pendingScroll);
                        break;
                }
                break;
        }
        // Returning true consumes the gesture, so this listener keeps receiving the move, up and
        // cancel events that follow the down.
        return true;
    }
}
