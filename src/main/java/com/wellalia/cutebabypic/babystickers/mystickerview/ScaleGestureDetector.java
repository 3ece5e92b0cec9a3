/*
 * Keeps the ids of the two tracked pointers across events, so every event of a touch stream,
 * starting with ACTION_DOWN, must pass through onTouchEvent. On each event, measure looks up both
 * ids and refreshes the midpoint, span and span vector only when both are present. The listener's
 * onScaleBegin result becomes inProgress, which gates onScale on moves and onScaleEnd in end. The
 * getters read whatever the last successful measure left.
 */
package com.wellalia.cutebabypic.babystickers.mystickerview;

import android.view.MotionEvent;
import android.view.View;

import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.Vector2D;

/**
 * Two-finger gesture tracker for the sticker views. It follows the first two pointers of a touch
 * and reports the span between them (length and vector, in the touched view's own coordinates)
 * and their midpoint. A gesture begins when the second finger lands and ends when either of the
 * two lifts.
 */
public class ScaleGestureDetector {

    /**
     * The detector does not read onScale's return value; it keeps onScaleBegin's, which decides
     * whether onScale and onScaleEnd follow.
     */
    public interface OnScaleGestureListener {
        boolean onScale(View view, ScaleGestureDetector detector);

        boolean onScaleBegin(View view, ScaleGestureDetector detector);

        void onScaleEnd(View view, ScaleGestureDetector detector);
    }

    /** Does nothing; subclasses override what they need. */
    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {
        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(View view, ScaleGestureDetector detector) {
        }
    }

    private final OnScaleGestureListener listener;
    private boolean inProgress;
    private int firstId = -1;
    /**
     * -1 means no second finger is tracked, and only then is a new ACTION_POINTER_DOWN taken, so a
     * third finger is ignored.
     */
    private int secondId = -1;
    private float focusX;
    private float focusY;
    private float currentSpan;
    private final Vector2D currentSpanVector = new Vector2D();

    public ScaleGestureDetector(OnScaleGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any gesture left from an earlier stream, reporting onScaleEnd if one was
                // running.
                end(view);
                firstId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (secondId == -1) {
                    secondId = event.getPointerId(event.getActionIndex());
                    // If the first id is absent from this event, the other of indices 0 and 1 is
                    // taken: a second finger at index 0 makes index 1 the first.
                    if (event.findPointerIndex(firstId) == -1) {
                        firstId = event.getPointerId(event.getActionIndex() == 0 ? 1 : 0);
                    }
                    if (measure(event)) {
                        // A false here means no onScale calls for this pair until one of them
                        // lifts.
                        inProgress = listener.onScaleBegin(view, this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && measure(event)) {
                    listener.onScale(view, this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int liftedId = event.getPointerId(event.getActionIndex());
                if (liftedId == firstId || liftedId == secondId) {
                    end(view);
                    // The finger that stays down becomes the first pointer again.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        // Picks the lowest index that is not lifting. With A, B and C down and B
                        // lifting, A stays first, and C waits until another finger lands.
                        if (i != event.getActionIndex()) {
                            firstId = event.getPointerId(i);
                            break;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                end(view);
                firstId = -1;
                break;
        }
        // Always true, so the caller keeps receiving the whole stream.
        return true;
    }

    private void end(View view) {
        if (inProgress) {
            listener.onScaleEnd(view, this);
        }
        inProgress = false;
        secondId = -1;
    }

    private boolean measure(MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        int second = event.findPointerIndex(secondId);
        if (first == -1 || second == -1) {
            return false;
        }
        float x0 = event.getX(first);
        float y0 = event.getY(first);
        float x1 = event.getX(second);
        float y1 = event.getY(second);
        // Fingers at (100,200) and (300,400) give focus (200,300), vector (200,200) and a span of
        // about 282.8.
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
        currentSpanVector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getCurrentSpan() {
        return currentSpan;
    }

    /** A copy of the vector from the first pointer to the second. */
    public Vector2D getCurrentSpanVector() {
        return new Vector2D(currentSpanVector.x, currentSpanVector.y);
    }
}
