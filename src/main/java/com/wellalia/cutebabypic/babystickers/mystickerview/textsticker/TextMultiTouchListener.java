/*
 * Makes a text sticker draggable and rotatable, and snaps it to the centre and to right angles.
 * onTouch feeds every event to the custom ScaleGestureDetector and to an optional GestureDetector,
 * then moves the view with the active pointer through adjustTranslation. During a pinch,
 * ScaleGestureListener records a pivot and span vector at onScaleBegin, builds a TransformInfo in
 * onScale and hands it to move, which applies only the angle change. Position and rotation
 * snapping, and the TouchCallbackListener notifications, happen on each move and on finger-up. The
 * drawing-cache bitmap and the touchedTransparent flag are shared across the events
 * handleTransparency sees.
 */
package com.wellalia.cutebabypic.babystickers.mystickerview.textsticker;

import static java.lang.Math.abs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellalia.cutebabypic.babystickers.mystickerview.ScaleGestureDetector;

public class TextMultiTouchListener implements View.OnTouchListener {
    Context mContext;
    Bitmap bitmap;
    /**
     * Set on ACTION_DOWN when the touched pixel is fully transparent; later MOVE and UP events in
     * that gesture use it instead of sampling again.
     */
    boolean touchedTransparent = false;
    GestureDetector gd = null;
    /**
     * isRotateEnabled decides whether onScale computes an angle, while isRotationEnabled (false
     * until enableRotation(true)) decides whether move applies it, so both must be true for a
     * pinch to rotate.
     */
    public boolean isRotateEnabled = true, isRotationEnabled = false, isTranslateEnabled = true;
    private TouchCallbackListener listener = null;
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Pointer position in view-local coordinates at ACTION_DOWN, or after the active pointer
     * changes.
     */
    private float mPrevX, mPrevY;
    private ScaleGestureDetector mScaleGestureDetector;
    private int mActivePointerId = INVALID_POINTER_ID;
    public float maximumScale = 8f;
    public float minimumScale = 0.5f;

    public TextMultiTouchListener(Context context) {
        mContext = context;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
    }

    /**
     * The delta is in the view's own coordinates, so mapVectors turns it through the view's
     * rotation and scale into parent space before adding it to the translation. The previous point
     * is not updated afterwards, because the view moves with the finger and the finger's
     * view-local position stays near the anchor.
     */
    private void adjustTranslation(View view, float deltaX, float deltaY) {
        float[] deltaVector = {deltaX, deltaY};
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);

        AutoTextView sticker = (AutoTextView) view;
        float parentW = sticker.getMainWidth();
        float parentH = sticker.getMainHeight();

        mContext.getResources();

        // Half sizes let the view's centre be compared with the parent's centre.
        int mW = view.getWidth() / 2;
        int mH = view.getHeight() / 2;

        int v1 = (int) (view.getY() + mH);
        int v2 = (int) (view.getX() + mW);

        float mX = (float) v2;
        float mY = (float) v1;

        boolean v3 = false;

        float f = parentW / 2.0f;
        // The snap tolerance is 5 density-independent pixels; with density 3, dip is 15.
        int dip = (int) (Resources.getSystem().getDisplayMetrics().density * 5.0f);
        // Example: a parentW of 1080 gives f = 540, so a centre x strictly between 525 and 555
        // snaps, placing the left edge at 540 - mW.
        float snapTo = f - dip;
        float f2 = f + dip;
        // snap to the horizontal center when close enough
        if (mX > snapTo && v2 < f2) {
            view.setX(f - mW);
            v3 = true;
        }
        boolean v4 = false;

        float f3 = parentH / 2.0f;
        // snap to the vertical center when close enough
        if (mY > f3 - dip && v1 < f3 + dip) {
            view.setY(f3 - mH);
            v4 = true;
        }
        // Exactly one callback fires on each move: both axes centred, only x, only y, or neither.
        if (v3 && v4) {
            if (this.listener != null) {
                this.listener.onCenterPosXY(view);
            }
        } else if (v3) {
            if (this.listener != null) {
                this.listener.onCenterPosX(view);
            }
        } else if (v4) {
            if (this.listener != null) {
                this.listener.onCenterPosY(view);
            }
        } else if (this.listener != null) {
            this.listener.onOtherPos(view);
        }
        // Rotation within 5 degrees of 0, ±90 or ±180 snaps to that angle, so 87 becomes 90 and
        // -178 becomes -180. The checks run in order, and a snapped value stays outside the later
        // windows. The variable f is reused here as a scratch angle.
        float snap = 5.0f;
        float angle = view.getRotation();
        float f6 = abs(90.0f - abs(angle));
        float f7 = 0.0f;
        if (f6 <= snap) {
            if (angle > 0.0f) {
                f = 90.0f;
            } else {
                f = -90.0f;
            }
            angle = f;
        }
        if (abs(0.0f - abs(angle)) <= snap) {
            if (angle > 0.0f) {
                f = 0.0f;
            } else {
                f = -0.0f;
            }
            angle = f;
        }
        if (abs(180.0f - abs(angle)) <= snap) {
            if (angle > 0.0f) {
                f7 = 180.0f;
            } else {
                f7 = -180.0f;
            }
            angle = f7;
        }
        view.setRotation(angle);

    }

    /**
     * Wraps by a single 360-degree step, so 190 becomes -170 and -200 becomes 160; a value already
     * in [-180, 180] is returned unchanged.
     */
    private static float adjustAngle(float degrees) {
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }
        return degrees;
    }

    /**
     * Moves the pivot without a visible jump. The view's origin is mapped before and after the
     * pivot change, and the translation is shifted back by the difference.
     */
    private static void computeRenderOffset(View view, float pivotX, float pivotY) {
        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
            float[] fArr = {0.0f, 0.0f};
            view.getMatrix().mapPoints(fArr);
            view.setPivotX(pivotX);
            view.setPivotY(pivotY);
            float[] fArr2 = {0.0f, 0.0f};
            view.getMatrix().mapPoints(fArr2);
            float x = fArr2[0] - fArr[0];
            float y = fArr2[1] - fArr[1];
            view.setTranslationX(view.getTranslationX() - x);
            view.setTranslationY(view.getTranslationY() - y);
        }
    }

    /**
     * The setters return this, so configuration calls can be chained.
     */
    public TextMultiTouchListener enableRotation(boolean isRotate) {
        this.isRotationEnabled = isRotate;
        return this;
    }

    /**
     * Returns true when the touch lands on a fully transparent pixel of the view, so the caller
     * can ignore it. Returns false for an opaque pixel, for a point outside the bitmap, or when
     * any exception is thrown.
     */
    public boolean handleTransparency(View main, MotionEvent event) {
        // handle transparent click
        boolean flag = true;
        try {
            // Once a gesture starts on a transparent pixel, every move counts as transparent
            // without sampling again.
            if (event.getAction() == MotionEvent.ACTION_MOVE && this.touchedTransparent) {
                return true;
            }
            // Finger-up ends the transparent gesture and recycles the copy taken on ACTION_DOWN.
            if (event.getAction() == MotionEvent.ACTION_UP && this.touchedTransparent) {
                this.touchedTransparent = false;
                Bitmap bitmap2 = this.bitmap;
                if (bitmap2 != null) {
                    bitmap2.recycle();
                }
                return true;
            }
            // Converts raw screen coordinates into view-local ones, then rotates them by the
            // negative view rotation so they line up with the unrotated bitmap.
            int[] location = new int[2];
            main.getLocationOnScreen(location);
            int x = (int) (event.getRawX() - ((float) location[0]));
            int y = (int) (event.getRawY() - (
                    (float) location[1]));
            float rotation = main.getRotation();
            Matrix matrix = new Matrix();
            matrix.postRotate(-rotation);
            float[] points = new float[]{(float) x, (float) y};
            matrix.mapPoints(points);
            int x2 = (int) points[0];
            int y2 = (int) points[1];
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchedTransparent = false;
                main.setDrawingCacheEnabled(true);
                // A copy of the drawing cache is taken on ACTION_DOWN only; later events sample
                // this same bitmap.
                this.bitmap = Bitmap.createBitmap(main.getDrawingCache());
                // The expression reduces to dividing by getScaleX(), so at scale 2 a point 100 px
                // in maps to pixel 50. Both lines use getScaleX().
                x2 = (int) (((float) this.bitmap.getWidth()) / (((float) this.bitmap.getWidth()) * main.getScaleX()) * ((float) x2));
                y2 = (int) (((float) this.bitmap.getHeight()) / (((float) this.bitmap.getHeight()) * main.getScaleX()) * ((float) y2));
                main.setDrawingCacheEnabled(false);
            }
            if (x2 < 0 || y2 < 0 || x2 > this.bitmap.getWidth() || y2 > this.bitmap.getHeight()) {
                return false;
            }
            // A pixel value of 0 (fully transparent black) is the only value treated as
            // transparent.
            if (this.bitmap.getPixel(x2, y2) != 0) {
                flag = false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchedTransparent = flag;
            }
            return flag;
        } catch (Exception e) {
            return false;
        }
    }

    public void move(View view, TransformInfo transformInfo) {
        if (this.isRotationEnabled) {
            view.setRotation(adjustAngle(view.getRotation() + transformInfo.deltaAngle));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The cast assumes the parent is a RelativeLayout or null; any other parent type throws
        // ClassCastException.
        RelativeLayout parent = (RelativeLayout) view.getParent();
        // Both detectors see every event before the translate check, so pinch and gesture handling
        // continue even when translation is off.
        this.mScaleGestureDetector.onTouchEvent(view, motionEvent);
        if (this.gd != null) {
            this.gd.onTouchEvent(motionEvent);
        }
        // With translation disabled, the event is still consumed, but no dragging, snapping or
        // callbacks happen.
        if (!this.isTranslateEnabled) {
            return true;
        }

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Stops the parent from taking over the gesture, for example to scroll, while
                    // the sticker is dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (this.listener != null) {
                    this.listener.onTouchCallback(view);
                }
                if (view instanceof AutoTextView) {
                    AutoTextView sticker = (AutoTextView) view;
                    sticker.setBorderVisibility(true);

                }
                this.mPrevX = motionEvent.getX();
                this.mPrevY = motionEvent.getY();
                // The first finger down becomes the pointer that drives dragging.
                this.mActivePointerId = motionEvent.getPointerId(0);
                break;

            case MotionEvent.ACTION_UP:
                this.mActivePointerId = INVALID_POINTER_ID;
                if (this.listener != null) {
                    this.listener.onTouchUpCallback(view);
                }

                // Uses the same 5-degree snapping as adjustTranslation, so the final angle settles
                // after a pinch that ends away from a snap point.
                float angle = view.getRotation();

                // Find the closest snap point
                float f6 = abs(90.0f - abs(angle));
                if (f6 <= 5.0f) {
                    angle = angle > 0 ? 90 : -90;
                }
                if (abs(0 - abs(angle)) <= 5) {

                    angle = angle > 0 ? 0 : -0;
                }
                if (abs(180 - abs(angle)) <= 5) {

                    angle = angle > 0 ? 180 : -180;
                }

                view.setRotation(angle);
                break;
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (this.listener != null) {
                    this.listener.onTouchMoveCallback(view);
                }
                // Returns -1 after ACTION_CANCEL, or if the tracked pointer is gone, and then no
                // translation happens.
                int findPointerIndex = motionEvent.findPointerIndex(this.mActivePointerId);
                if (findPointerIndex != -1) {
                    float x = motionEvent.getX(findPointerIndex);
                    float y = motionEvent.getY(findPointerIndex);

                    // Translation logic
                    if (!this.mScaleGestureDetector.isInProgress()) {
                        adjustTranslation(view, x - this.mPrevX, y - this.mPrevY);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                this.mActivePointerId = INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Gets the index of the lifted pointer.
                int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (motionEvent.getPointerId(pointerIndex) == this.mActivePointerId) {
                    // When the active finger lifts, tracking moves to the other of the first two
                    // pointers, and the anchor is reset to avoid a jump on the next move.
                    int i = pointerIndex == 0 ? 1 : 0;
                    this.mPrevX = motionEvent.getX(i);
                    this.mPrevY = motionEvent.getY(i);
                    this.mActivePointerId = motionEvent.getPointerId(i);
                    break;
                }
                break;
        }
        // Every event is reported as consumed.
        return true;
    }

    public TextMultiTouchListener setGestureListener(GestureDetector gestureDetector) {
        this.gd = gestureDetector;
        return this;
    }

    public TextMultiTouchListener setMinScale(float minimumScale) {
        this.minimumScale = minimumScale;
        return this;
    }

    public TextMultiTouchListener setOnTouchCallbackListener(TouchCallbackListener touchCallbackListener) {
        this.listener = touchCallbackListener;
        return this;
    }

    /**
     * Receives drag events: onTouchCallback on down, onTouchMoveCallback and one of the four
     * position callbacks on each move, and onTouchUpCallback on up.
     */
    public interface TouchCallbackListener {
        void onCenterPosX(View view);

        void onCenterPosXY(View view);

        void onCenterPosY(View view);

        void onOtherPos(View view);

        void onTouchCallback(View view);

        void onTouchMoveCallback(View view);

        void onTouchUpCallback(View view);
    }

    /**
     * Pinch handler. The pivot and span vector are captured once at onScaleBegin, and each onScale
     * measures against them.
     */
    public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private Vector2D mPrevSpanVector = new Vector2D();
        private float mPivotX;
        private float mPivotY;

        private ScaleGestureListener() {
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector scaleGestureDetector) {
            TransformInfo transformInfo = new TransformInfo();
            // The angle is measured from the span at the start of the pinch, not from the previous
            // onScale event.
            transformInfo.deltaAngle = TextMultiTouchListener.this.isRotateEnabled ? Vector2D.getAngle(this.mPrevSpanVector, scaleGestureDetector.getCurrentSpanVector()) : 0.0f;
            transformInfo.deltaX = TextMultiTouchListener.this.isTranslateEnabled ? scaleGestureDetector.getFocusX() - mPivotX : 0.0f;
            transformInfo.deltaY = TextMultiTouchListener.this.isTranslateEnabled ? scaleGestureDetector.getFocusY() - mPivotY : 0.0f;
            transformInfo.pivotX = mPivotX;
            transformInfo.pivotY = mPivotY;
            transformInfo.minimumScale = TextMultiTouchListener.this.minimumScale;
            transformInfo.maximumScale = TextMultiTouchListener.this.maximumScale;
            // move applies only deltaAngle. The translation, pivot and scale limits placed in
            // TransformInfo are not applied there.
            TextMultiTouchListener.this.move(view, transformInfo);
            return false;
        }

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector scaleGestureDetector) {

            ScaleGestureListener.this.mPivotX = scaleGestureDetector.getFocusX();
            ScaleGestureListener.this.mPivotY = scaleGestureDetector.getFocusY();
            ScaleGestureListener.this.mPrevSpanVector.set(scaleGestureDetector.getCurrentSpanVector());
            return true;
        }
    }

    /**
     * Carries one pinch step's values from onScale to move; each onScale allocates a new instance.
     */
    public class TransformInfo {
        public float deltaAngle;
        public float deltaScale;
        public float deltaX;
        public float deltaY;
        public float maximumScale;
        public float minimumScale;
        public float pivotX;
        public float pivotY;

        private TransformInfo() {
        }
    }
}
