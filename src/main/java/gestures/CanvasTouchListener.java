package gestures;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wellalia.cutebabypic.babystickers.mystickerview.ScaleGestureDetector;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.Vector2D;

import listeners.FontChangeListener;

/**
 * Lets the user place a photo under its frame: one finger moves the photo view, two fingers zoom
 * and turn it about its centre. A touch first tells the screen (when one is given) to drop its
 * sticker selection, and a tap without movement is passed on as a click.
 */
public final class CanvasTouchListener implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 8.0f;

    private final FontChangeListener listener;
    private final ScaleGestureDetector pinchDetector = new ScaleGestureDetector(new PinchListener());
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean moved;
    // Two-finger state, measured from where the second finger landed.
    private final Vector2D pinchStartVector = new Vector2D();
    private float pinchStartSpan;

    public CanvasTouchListener() {
        this(null);
    }

    public CanvasTouchListener(FontChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        pinchDetector.onTouchEvent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.resetSelection();
                }
                moved = false;
                startDrag(view, event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pinchDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        view.setTranslationX(downTranslationX + dx);
                        view.setTranslationY(downTranslationY + dy);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down carries on the drag from where the photo is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                startDrag(view, event.getRawX() + event.getX(remaining) - event.getX(0),
                        event.getRawY() + event.getY(remaining) - event.getY(0));
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                break;
        }
        return true;
    }

    private void startDrag(View view, float rawX, float rawY) {
        downRawX = rawX;
        downRawY = rawY;
        downTranslationX = view.getTranslationX();
        downTranslationY = view.getTranslationY();
    }

    /**
     * Zoom and turn are measured in the view's own coordinates from where the second finger
     * landed, so applying the measured change keeps the photo under the fingers.
     */
    private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            pinchStartVector.set(detector.getCurrentSpanVector());
            pinchStartSpan = detector.getCurrentSpan();
            return pinchStartSpan > 0.0f;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            Vector2D start = new Vector2D(pinchStartVector.x, pinchStartVector.y);
            view.setRotation(view.getRotation() + Vector2D.getAngle(start, detector.getCurrentSpanVector()));
            float scale = view.getScaleX() * detector.getCurrentSpan() / pinchStartSpan;
            scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);
            return false;
        }
    }
}
