/*
 * Turns presses on the auto-cut screen's direction pad into movement requests on AutoCutActivity.
 * The action fixed at construction picks the role: 0 only clears the selection borders, 1, 2 and 3
 * drive left, right and up, and any other value drives down. On press it sets the activity's
 * shared isProcessing flag before calling handleMoveDirection. On release it clears the flag and
 * cancels pendingAction on uiHandler, so this listener and the activity depend on those three
 * activity fields together.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.MotionEvent;
import android.view.View;

public final class AutoCutDirectionTouchListener implements View.OnTouchListener {
    public final AutoCutActivity activity;

    /**
     * action selects the role for the whole life of the listener, so each pad button gets its own
     * instance.
     */
    public AutoCutDirectionTouchListener(AutoCutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Case 0 returns false, so the touch is not consumed and the view's other handlers still
        // see it.
        switch (action) {
            case 0:
                activity.clearSelectionBorders();
                return false;
            case 1:
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. On down the pad
                // is flagged as held and movement starts. On up or cancel the flag is cleared and
                // pendingAction is removed from uiHandler, so repeated moves stop.
                if (motionEvent.getAction() == 0) {
                    activity.isProcessing = true;
                    activity.handleMoveDirection("left");
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    activity.isProcessing = false;
                    activity.uiHandler.removeCallbacks(activity.pendingAction);
                }
                // Returning true consumes the press, which lets the view keep receiving the
                // matching up or cancel event that stops the movement.
                return true;
            case 2:
                if (motionEvent.getAction() == 0) {
                    activity.isProcessing = true;
                    activity.handleMoveDirection("right");
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    activity.isProcessing = false;
                    activity.uiHandler.removeCallbacks(activity.pendingAction);
                }
                return true;
            case 3:
                if (motionEvent.getAction() == 0) {
                    activity.isProcessing = true;
                    activity.handleMoveDirection("up");
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    activity.isProcessing = false;
                    activity.uiHandler.removeCallbacks(activity.pendingAction);
                }
                return true;
            // Any action value outside 0 to 3 moves down.
            default:
                if (motionEvent.getAction() == 0) {
                    activity.isProcessing = true;
                    activity.handleMoveDirection("down");
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    activity.isProcessing = false;
                    activity.uiHandler.removeCallbacks(activity.pendingAction);
                }
                return true;
        }
    }

    public final int action;
}
