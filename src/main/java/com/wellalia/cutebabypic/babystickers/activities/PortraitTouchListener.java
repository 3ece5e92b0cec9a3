package com.wellalia.cutebabypic.babystickers.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import listpopup.ListPopupWindow;

/**
 * One class serves four direction buttons and one popup. `type` decides which, and `target` must
 * match it: a PortraitActivity for 0-3, a ListPopupWindow for others. Otherwise the cast throws
 * ClassCastException.
 */
public final class PortraitTouchListener implements View.OnTouchListener {
    // Selects the direction (0-3) or the popup handling (any other value)
    public final int type;
    public final Object target;

    public PortraitTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each direction case first hides overlayPanel (8 is View.GONE). It starts moving on
        // ACTION_DOWN (0) and stops on ACTION_UP (1) or ACTION_CANCEL (3). Any other action only
        // hides the panel.
        // Returning true consumes the press, so the later UP reaches this listener.
        switch (this.type) {
            case 0:
                PortraitActivity portraitActivity = (PortraitActivity) this.target;
                portraitActivity.overlayPanel.setVisibility(8);
                int action = motionEvent.getAction();
                if (action == 0) {
                    portraitActivity.isMoving = true;
                    portraitActivity.startMoving("left");
                } else if (action == 1 || action == 3) {
                    portraitActivity.isMoving = false;
                    // Clearing isMoving alone leaves a queued pendingMove on handler. Removing it
                    // here means nothing already posted runs after the finger lifts.
                    portraitActivity.handler.removeCallbacks(portraitActivity.pendingMove);
                }
                return true;
            case 1:
                PortraitActivity portraitActivity2 = (PortraitActivity) this.target;
                portraitActivity2.overlayPanel.setVisibility(8);
                int action2 = motionEvent.getAction();
                if (action2 == 0) {
                    portraitActivity2.isMoving = true;
                    portraitActivity2.startMoving("right");
                } else if (action2 == 1 || action2 == 3) {
                    portraitActivity2.isMoving = false;
                    portraitActivity2.handler.removeCallbacks(portraitActivity2.pendingMove);
                }
                return true;
            case 2:
                PortraitActivity portraitActivity3 = (PortraitActivity) this.target;
                portraitActivity3.overlayPanel.setVisibility(8);
                int action3 = motionEvent.getAction();
                if (action3 == 0) {
                    portraitActivity3.isMoving = true;
                    portraitActivity3.startMoving("up");
                } else if (action3 == 1 || action3 == 3) {
                    portraitActivity3.isMoving = false;
                    portraitActivity3.handler.removeCallbacks(portraitActivity3.pendingMove);
                }
                return true;
            case 3:
                PortraitActivity portraitActivity4 = (PortraitActivity) this.target;
                portraitActivity4.overlayPanel.setVisibility(8);
                int action4 = motionEvent.getAction();
                if (action4 == 0) {
                    portraitActivity4.isMoving = true;
                    portraitActivity4.startMoving("down");
                } else if (action4 == 1 || action4 == 3) {
                    portraitActivity4.isMoving = false;
                    portraitActivity4.handler.removeCallbacks(portraitActivity4.pendingMove);
                }
                return true;
            default:
                // x and y are relative to the touched view. They are compared against the popup
                // window's size, so a press outside 0..width-1 or 0..height-1 posts nothing.
                int action5 = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                ListPopupWindow popup = (ListPopupWindow) this.target;
                if (action5 == 0) {
                    PopupWindow window = popup.popupWindow;
                    // A press inside the showing popup schedules the delayed runnable
                    if (window != null && window.isShowing() && x >= 0 && x < popup.popupWindow.getWidth() && y >= 0 && y < popup.popupWindow.getHeight()) {
                        popup.handler.postDelayed(popup.resizePopupRunnable, 250L);
                        return false;
                    }
                }
                if (action5 == 1) {
                    // An UP within 250 ms of the DOWN cancels the runnable, so it runs only for presses
                    // held at least that long.
                    popup.handler.removeCallbacks(popup.resizePopupRunnable);
                }
                // Every path returns false, so the event still goes on to the view's own touch
                // handling.
                return false;
        }
    }
}
