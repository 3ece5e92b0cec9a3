package com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.mystickerview.ScaleGestureDetector;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.Vector2D;

/**
 * An image sticker on the editing canvas. The picture fills the view; while selected a border and
 * three corner handles show: delete (top left), rotate (bottom left) and resize (bottom right).
 * One finger on the picture moves it, snapping its centre to the canvas centre lines; two fingers
 * turn and resize it. Every step is reported to the screen through {@link TouchEventListener}.
 * The canvas size for the snapping comes from {@link #setMainLayoutWH}.
 */
public class StickerImage extends RelativeLayout {

    /** What the screen hears of a sticker's touches. */
    public interface TouchEventListener {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onCenterX(View view);

        void onCenterY(View view);

        void onCenterXY(View view);

        void onOtherXY(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onDelete();

        void onDoubleTap();
    }

    /** Smallest width or height a resize leaves, in pixels. */
    private static final int MIN_SIZE = 50;
    /** Rotation snaps to 0, ±90 and ±180 within this many degrees. */
    private static final float SNAP_ANGLE = 5.0f;

    public ImageView main_iv;
    private ImageView border_iv;
    private ImageView delete_iv;
    private ImageView rotate_iv;
    private ImageView scale_iv;
    private TouchEventListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector pinchDetector;
    private float widthMain;
    private float heightMain;

    // Drag state, in the parent's coordinates.
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    // Two-finger state, measured from where the second finger landed.
    private final Vector2D pinchStartVector = new Vector2D();
    private float pinchStartSpan;
    private int pinchStartWidth;
    private int pinchStartHeight;
    // Handle state: the sticker's centre on screen and the values when the handle was grabbed.
    private float centerRawX;
    private float centerRawY;
    private double handleStartAngle;
    private float handleStartRotation;
    private double handleStartDistance;
    private int handleStartWidth;
    private int handleStartHeight;

    public StickerImage(Context context) {
        super(context);
        int iconSize = dpToPx(40.0f);
        int margin = dpToPx(10.0f);

        border_iv = new ImageView(context);
        border_iv.setImageResource(R.drawable.sticker_border);
        border_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(border_iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        main_iv = new ImageView(context);
        main_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.setMargins(margin, margin, margin, margin);
        addView(main_iv, imageParams);

        delete_iv = addHandle(context, R.drawable.ic_sticker_delete, iconSize, ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT);
        rotate_iv = addHandle(context, R.drawable.ic_sticker_rotate, iconSize, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_LEFT);
        scale_iv = addHandle(context, R.drawable.ic_sticker_scale, iconSize, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT);

        delete_iv.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            if (listener != null) {
                listener.onDelete();
            }
        });
        rotate_iv.setOnTouchListener(this::onRotateHandleTouch);
        scale_iv.setOnTouchListener(this::onScaleHandleTouch);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
        pinchDetector = new ScaleGestureDetector(new PinchListener());
        setDefaultTouchListener(true);
        setBorderVisibility(true);
    }

    private ImageView addHandle(Context context, int drawable, int size, int verticalRule, int horizontalRule) {
        ImageView handle = new ImageView(context);
        handle.setImageResource(drawable);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(verticalRule);
        params.addRule(horizontalRule);
        addView(handle, params);
        return handle;
    }

    private int dpToPx(float dp) {
        return Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    public StickerImage setOnTouchCallbackListener(TouchEventListener l) {
        this.listener = l;
        return this;
    }

    /** Loads the picture at {@code url} (web address, file path or asset uri) into the sticker. */
    public void setMyImage(String url) {
        Glide.with(getContext()).load(url).into(main_iv);
    }

    /** The canvas size that the centre snapping uses. */
    public void setMainLayoutWH(float w, float h) {
        this.widthMain = w;
        this.heightMain = h;
    }

    /** Shows or hides the border and the three handles. */
    public void setBorderVisibility(boolean isVisible) {
        int visibility = isVisible ? VISIBLE : GONE;
        border_iv.setVisibility(visibility);
        delete_iv.setVisibility(visibility);
        rotate_iv.setVisibility(visibility);
        scale_iv.setVisibility(visibility);
    }

    /**
     * true lets the sticker be moved, turned and resized by touch; false locks it (the layer
     * panel's lock). Returns the argument.
     */
    public boolean setDefaultTouchListener(boolean enabled) {
        if (enabled) {
            setOnTouchListener(this::onBodyTouch);
        } else {
            setOnTouchListener(null);
        }
        return enabled;
    }

    public void decX() {
        setX(getX() - 1.0f);
    }

    public void incrX() {
        setX(getX() + 1.0f);
    }

    public void decY() {
        setY(getY() - 1.0f);
    }

    public void incrY() {
        setY(getY() + 1.0f);
    }

    /** One finger moves the sticker, two turn and resize it. */
    private boolean onBodyTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        pinchDetector.onTouchEvent(this, event);
        ViewGroup parent = (ViewGroup) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onTouchMove(this);
                }
                if (!pinchDetector.isInProgress() && event.getPointerCount() == 1) {
                    setX(downX + event.getRawX() - downRawX);
                    setY(downY + event.getRawY() - downRawY);
                    snapToCenter();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger carries on the drag from where the sticker is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downRawX = event.getRawX() + event.getX(remaining) - event.getX(0);
                downRawY = event.getRawY() + event.getY(remaining) - event.getY(0);
                downX = getX();
                downY = getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setRotation(snapAngle(getRotation()));
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                break;
        }
        return true;
    }

    /** Puts the centre on the canvas centre lines when it is within 5 dp of them. */
    private void snapToCenter() {
        float halfW = getWidth() / 2.0f;
        float halfH = getHeight() / 2.0f;
        float band = dpToPx(5.0f);
        boolean onX = false;
        boolean onY = false;
        if (widthMain > 0 && Math.abs(getX() + halfW - widthMain / 2.0f) < band) {
            setX(widthMain / 2.0f - halfW);
            onX = true;
        }
        if (heightMain > 0 && Math.abs(getY() + halfH - heightMain / 2.0f) < band) {
            setY(heightMain / 2.0f - halfH);
            onY = true;
        }
        if (listener == null) {
            return;
        }
        if (onX && onY) {
            listener.onCenterXY(this);
        } else if (onX) {
            listener.onCenterX(this);
        } else if (onY) {
            listener.onCenterY(this);
        } else {
            listener.onOtherXY(this);
        }
    }

    private static float snapAngle(float angle) {
        if (Math.abs(90.0f - Math.abs(angle)) <= SNAP_ANGLE) {
            return angle > 0.0f ? 90.0f : -90.0f;
        }
        if (Math.abs(angle) <= SNAP_ANGLE) {
            return 0.0f;
        }
        if (Math.abs(180.0f - Math.abs(angle)) <= SNAP_ANGLE) {
            return angle > 0.0f ? 180.0f : -180.0f;
        }
        return angle;
    }

    private static float wrapAngle(float degrees) {
        if (degrees > 180.0f) {
            return degrees - 360.0f;
        }
        if (degrees < -180.0f) {
            return degrees + 360.0f;
        }
        return degrees;
    }

    /** Changes the size around the sticker's centre, never below MIN_SIZE. */
    private void resizeAroundCenter(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        width = Math.max(MIN_SIZE, width);
        height = Math.max(MIN_SIZE, height);
        float centerX = getX() + params.width / 2.0f;
        float centerY = getY() + params.height / 2.0f;
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        setX(centerX - width / 2.0f);
        setY(centerY - height / 2.0f);
    }

    private void grabHandle(View handle, MotionEvent event) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        centerRawX = rect.exactCenterX();
        centerRawY = rect.exactCenterY();
        handleStartAngle = Math.toDegrees(Math.atan2(event.getRawY() - centerRawY, event.getRawX() - centerRawX));
        handleStartRotation = getRotation();
        handleStartDistance = Math.hypot(event.getRawX() - centerRawX, event.getRawY() - centerRawY);
        handleStartWidth = getLayoutParams().width;
        handleStartHeight = getLayoutParams().height;
    }

    /** The rotate handle turns the sticker about its centre by the angle the finger sweeps. */
    private boolean onRotateHandleTouch(View handle, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grabHandle(handle, event);
                if (listener != null) {
                    listener.onRotateDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double angle = Math.toDegrees(Math.atan2(event.getRawY() - centerRawY, event.getRawX() - centerRawX));
                setRotation(snapAngle(wrapAngle((float) (handleStartRotation + angle - handleStartAngle))));
                if (listener != null) {
                    listener.onRotateMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRotateUp(this);
                }
                break;
        }
        return true;
    }

    /** The resize handle scales the sticker by the finger's distance from the centre. */
    private boolean onScaleHandleTouch(View handle, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grabHandle(handle, event);
                if (listener != null) {
                    listener.onScaleDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handleStartDistance > 0) {
                    double ratio = Math.hypot(event.getRawX() - centerRawX, event.getRawY() - centerRawY) / handleStartDistance;
                    resizeAroundCenter((int) (handleStartWidth * ratio), (int) (handleStartHeight * ratio));
                }
                if (listener != null) {
                    listener.onScaleMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScaleUp(this);
                }
                break;
        }
        return true;
    }

    /**
     * Two fingers: the sticker turns by the angle the finger pair sweeps and resizes by how far
     * they spread. Both are measured from where the second finger landed, in the sticker's own
     * (turning) coordinates, so adding the measured angle keeps the sticker under the fingers.
     */
    private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            pinchStartVector.set(detector.getCurrentSpanVector());
            pinchStartSpan = detector.getCurrentSpan();
            pinchStartWidth = getLayoutParams().width;
            pinchStartHeight = getLayoutParams().height;
            if (listener != null) {
                listener.onScaleDown(StickerImage.this);
            }
            return pinchStartSpan > 0.0f;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            Vector2D start = new Vector2D(pinchStartVector.x, pinchStartVector.y);
            setRotation(wrapAngle(getRotation() + Vector2D.getAngle(start, detector.getCurrentSpanVector())));
            float ratio = detector.getCurrentSpan() / pinchStartSpan;
            resizeAroundCenter((int) (pinchStartWidth * ratio), (int) (pinchStartHeight * ratio));
            if (listener != null) {
                listener.onScaleMove(StickerImage.this);
            }
            return false;
        }

        @Override
        public void onScaleEnd(View view, ScaleGestureDetector detector) {
            if (listener != null) {
                listener.onScaleUp(StickerImage.this);
            }
        }
    }
}
