/*
 * Implements an on-screen text sticker: a RelativeLayout that stacks a background image, a border,
 * an auto-resizing text view and four corner handles for delete, rotate, scale and edit. Dragging
 * the body goes through a TextMultiTouchListener, while the rotate and scale handles have their
 * own touch listeners that change this view's rotation or its layout width, height and margins.
 * Every gesture and button press is reported to one optional TouchEventListener. Style and
 * geometry live in fields that setTextInfo loads from a TextStickerInfo and getTextInfo writes
 * back out. init, which every constructor calls, must run first because it creates the child views
 * that the other methods use.
 */
package com.wellalia.cutebabypic.babystickers.mystickerview.textsticker;

import listeners.ClickDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;

public class AutoTextView extends RelativeLayout
        implements TextMultiTouchListener.TouchCallbackListener {
    private static final String TAG = "Jivan";
    private static final int SELF_SIZE_DP = 30;
    /**
     * Last finger angle in degrees measured from the sticker centre, set on each rotate-handle
     * move.
     */
    double angle = 0.0d;
    Animation zoomInScale;
    Animation zoomOutScale;
    Animation scale;
    private Activity context;
    private ImageView delete_iv;
    private GestureDetector gd = null;
    /**
     * Smallest width or height, in pixels, that the scale handle will apply; init sets it to 55
     * dp.
     */
    public int marginContain;
    /**
     * Saved height and width in pixels; the scale handle updates them on release, and they size
     * the tiled background and are written to getTextInfo.
     */
    public int he;
    public int wi;

    private int iconSize;
    private int internalMargin = 5;
    /**
     * Left and top margins captured on scale-handle ACTION_DOWN; each move offsets the layout from
     * these rather than from the live margins.
     */
    int margl;
    int margt;
    private ImageView rotate_iv;

    private ImageView scale_iv;

    /**
     * Callbacks for delete, edit and double tap.
     */
    public interface OnStickerOperationListener {
        void onDeleteClick();

        void onEditClick();

        void onStickerdoubletap();
    }

    public void optimize(float screenWidth, float screenHeight) {
    }

    /**
     * Receives every touch phase of the body, the rotate handle and the scale handle, plus
     * centring, delete, edit and double-tap events; each call here first checks that the listener
     * is not null.
     */
    public interface TouchEventListener {
        byte[] getResBytes(Context context, String str);

        void onCenterX(View view);

        void onCenterXY(View view);

        void onCenterY(View view);

        void onDelete();

        void onDoubleTap();

        void onEdit(String str);

        void onOtherXY(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onTouchDownTxt(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);
    }

    /**
     * All three constructors call init right after super, by which point field initialisers
     * (including both handle touch listeners) have already run.
     */
    public AutoTextView(Activity context2) {
        super(context2);
        init(context2);
    }

    public AutoTextView(Activity context2, AttributeSet attrs) {
        super(context2, attrs);
        init(context2);
    }

    public AutoTextView(Activity context2, AttributeSet attrs, int defStyle) {
        super(context2, attrs, defStyle);
        init(context2);
    }

    /**
     * Builds the children, converts the dp sizes to pixels, positions each handle in a corner of
     * the sticker, wires the handle listeners and finally installs the drag listener.
     */
    public void init(Activity context2) {
        this.context = context2;
        this.text_iv = new AutoResizeTextview(this.context);
        this.scale_iv = new ImageView(this.context);
        this.border_iv = new ImageView(this.context);
        this.background_iv = new ImageView(this.context);
        this.rotate_iv = new ImageView(this.context);
        this.editable_iv = new ImageView(this.context);
        this.delete_iv = new ImageView(this.context);
        // These overwrite the raw field defaults (35 and 5) with density-scaled values.
        this.extraMargin = (int) dpToPx(this.context, 25.0f);
        this.internalMargin = (int) dpToPx(this.context, 5.0f);
        this.iconSize = (int) dpToPx(this.context, 20.0f);
        this.marginContain = (int) dpToPx(this.context, 55.0f);
        this.wi = (int) dpToPx(this.context, 200.0f);
        this.he = (int) dpToPx(this.context, 200.0f);
        this.scale_iv.setImageResource(R.drawable.ic_sticker_scale);
        this.border_iv.setImageResource(R.drawable.sticker_border);
        this.background_iv.setImageResource(0);
        this.rotate_iv.setImageResource(R.drawable.ic_sticker_rotate);
        this.editable_iv.setImageResource(R.drawable.ic_sticker_edit);
        this.delete_iv.setImageResource(R.drawable.ic_sticker_delete);
        // The sticker itself starts at 200 by 200 dp; the size value -1 used below is
        // MATCH_PARENT, so border, background and text fill the sticker.
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(this.wi, this.he);
        RelativeLayout.LayoutParams scale_par = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        // Rules 12 and 11 align to parent bottom and right, so the scale handle sits bottom-right;
        // below, delete goes top-left (10, 9), rotate bottom-left (12, 9) and edit top-right (10,
        // 11).
        scale_par.addRule(12);
        scale_par.addRule(11);
        RelativeLayout.LayoutParams text_par = new RelativeLayout.LayoutParams(-1, -1);
        int margin = this.internalMargin;
        text_par.setMargins(margin, margin, margin, margin);
        RelativeLayout.LayoutParams delete_par = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        delete_par.addRule(10);
        delete_par.addRule(9);
        RelativeLayout.LayoutParams rotate_par = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        rotate_par.addRule(12);
        rotate_par.addRule(9);
        RelativeLayout.LayoutParams editable_par = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        editable_par.addRule(10);
        editable_par.addRule(11);
        RelativeLayout.LayoutParams border_par = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams background_par = new RelativeLayout.LayoutParams(-1, -1);
        setLayoutParams(par);
        // Children are added in drawing order: background, border, text, then the handles, so the
        // handles paint above the text.
        addView(this.background_iv);
        this.background_iv.setLayoutParams(background_par);
        this.background_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.border_iv);
        this.border_iv.setLayoutParams(border_par);
        this.border_iv.setTag("border_iv");
        addView(this.text_iv);
        this.text_iv.setText(this.text);
        this.text_iv.setTextColor(this.tColor);
        this.text_iv.setTextSize(1000.0f);
        this.text_iv.setLayoutParams(text_par);
        this.text_iv.setGravity(Gravity.CENTER);
        this.text_iv.setMinTextSize(10.0f);
        addView(this.delete_iv);
        this.delete_iv.setLayoutParams(delete_par);
        // Delete removes this view from its parent, which must be a ViewGroup and non-null at
        // click time, then notifies the listener and hides the handles.
        this.delete_iv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                ((ViewGroup) AutoTextView.this.getParent()).removeView(AutoTextView.this);
                if (AutoTextView.this.listener != null) {
                    AutoTextView.this.listener.onDelete();
                }
                AutoTextView.this.setBorderVisibility(false);
            }
        });
        addView(this.rotate_iv);
        this.rotate_iv.setLayoutParams(rotate_par);
        // The handle listeners are field initialisers, so they already exist when init runs.
        this.rotate_iv.setOnTouchListener(this.rotatetouchlistener);
        addView(this.scale_iv);
        this.scale_iv.setLayoutParams(scale_par);
        this.scale_iv.setTag("scale_iv");
        this.scale_iv.setOnTouchListener(this.scaletouchlistener);
        addView(this.editable_iv);
        this.editable_iv.setVisibility(VISIBLE);
        this.editable_iv.setLayoutParams(editable_par);
        this.editable_iv.setOnClickListener(new ClickDispatcher(this, 4));
        this.rotation = getRotation();
        // The gesture detector must exist before setDefaultTouchListener hands it to the drag
        // listener.
        initGD();
        this.isMultiTouchEnabled = setDefaultTouchListener(true);
    }

    /**
     * Scales by the system display density and rounds, so with density 2.0 an input of 25 dp gives
     * 50.0.
     */
    public float dpToPx(Context context2, float valueInDp) {
        context2.getResources();
        return (float) Math.round(Resources.getSystem().getDisplayMetrics().density * valueInDp);
    }

    /**
     * Passes the current displayed text to the listener's onEdit.
     */
    private void onEditClicked(View view) {
        if (this.listener != null) {
            this.listener.onEdit(getText());
        }
    }

    /**
     * Euclidean distance between two points, e.g. (0,0) to (3,4) gives 5.
     */
    private double getLength(double s1x, double s1y, double s2x, double s2y) {
        return Math.sqrt(Math.pow(s2y - s1y, 2.0d) + Math.pow(s2x - s1x, 2.0d));
    }

    /**
     * Resizes the sticker symmetrically about its centre while the bottom-right handle is dragged,
     * working in raw screen coordinates so the sticker's own movement does not skew the deltas.
     */
    private View.OnTouchListener scaletouchlistener = new View.OnTouchListener() {
        @SuppressLint("NewApi")
        public boolean onTouch(View v, MotionEvent event) {
            ViewGroup viewParent = (AutoTextView) v.getParent();
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();
            // This is the sticker's own LayoutParams object, so editing its fields and calling
            // setLayoutParams changes the live layout.
            LayoutParams params = (RelativeLayout.LayoutParams) AutoTextView.this.getLayoutParams();
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    // On release, size and margins are copied into the public fields and field_two
                    // records the margins as "left,top", e.g. "40,120".
                    AutoTextView.this.wi = AutoTextView.this.getLayoutParams().width;
                    AutoTextView.this.he = AutoTextView.this.getLayoutParams().height;
                    AutoTextView.this.leftMargin = ((RelativeLayout.LayoutParams) AutoTextView.this.getLayoutParams()).leftMargin;
                    AutoTextView.this.topMargin = ((RelativeLayout.LayoutParams) AutoTextView.this.getLayoutParams()).topMargin;
                    AutoTextView.this.field_two = AutoTextView.this.leftMargin + "," + AutoTextView.this.topMargin;
                    if (AutoTextView.this.listener != null) {
                        AutoTextView.this.listener.onScaleUp(AutoTextView.this);

                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Stops ancestors such as scroll containers from taking the gesture mid-drag.
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (AutoTextView.this.listener != null) {
                        AutoTextView.this.listener.onScaleMove(AutoTextView.this);

                    }
                    // Angle of the drag vector from the press point, shifted into 0 to 360
                    // degrees.
                    float newR = (float) Math.toDegrees(Math.atan2((double) (Y - AutoTextView.this.basey), (double) (X - AutoTextView.this.basex)));
                    if (newR < 0.0f) {
                        newR += 360.0f;
                    }
                    int dx = X - AutoTextView.this.basex;
                    int dy = Y - AutoTextView.this.basey;
                    double length = Math.sqrt((double) (dx * dx + dy * dy));
                    // Subtracting the sticker rotation turns the drag into the sticker's own axes;
                    // with rotation 0 and a drag of dx 30, dy 0, newR is 0, length 30, X2 30 and
                    // Y2 0.
                    int X2 = (int) (Math.cos(Math.toRadians((double) (newR - AutoTextView.this.getRotation()))) * length);
                    double length2 = Math.sqrt((double) (X2 * X2 + dy * dy));
                    int Y2 = (int) (Math.sin(Math.toRadians((double) (newR - AutoTextView.this.getRotation()))) * length2);
                    // Width and height grow by twice the projected drag, and the margins move back
                    // by one drag, so the centre stays put; in the example width becomes basew +
                    // 60 and leftMargin becomes margl − 30.
                    int w1 = AutoTextView.this.basew + (X2 * 2);
                    int h1 = AutoTextView.this.baseh + (Y2 * 2);
                    // Each axis is checked on its own, so one axis can stop at the minimum while
                    // the other keeps changing.
                    if (w1 > AutoTextView.this.marginContain) {
                        params.width = w1;
                        params.leftMargin = AutoTextView.this.margl - X2;
                    }
                    if (h1 > AutoTextView.this.marginContain) {
                        params.height = h1;
                        params.topMargin = AutoTextView.this.margt - Y2;
                    }
                    AutoTextView.this.setLayoutParams(params);
                    // A tiled background is rebuilt on every move so its tiles match the new size;
                    // "0" means no drawable is set.
                    if (!AutoTextView.this.bgDrawable.equals("0")) {
                        AutoTextView.this.wi = AutoTextView.this.getLayoutParams().width;
                        AutoTextView.this.he = AutoTextView.this.getLayoutParams().height;
                        AutoTextView.this.setBgDrawable(AutoTextView.this.bgDrawable);
                    }
                }
            } else {
                if (viewParent != null) {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
                if (AutoTextView.this.listener != null) {
                    AutoTextView.this.listener.onScaleDown(AutoTextView.this);
                }
                AutoTextView.this.invalidate();
                // Press state that each later move measures from: raw touch point, current pixel
                // size and current margins.
                AutoTextView.this.basex = X;
                AutoTextView.this.basey = Y;
                AutoTextView.this.basew = AutoTextView.this.getWidth();
                AutoTextView.this.baseh = AutoTextView.this.getHeight();
                AutoTextView.this.getLocationOnScreen(new int[2]);
                AutoTextView.this.margl = params.leftMargin;
                AutoTextView.this.margt = params.topMargin;
            }
            return true;
        }
    };

    /**
     * Rotates the sticker about its on-screen centre while the rotate handle is dragged, keeping
     * the angle offset between finger and sticker that existed at press time.
     */
    private View.OnTouchListener rotatetouchlistener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            ViewGroup viewParent = (AutoTextView) v.getParent();
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    if (AutoTextView.this.listener != null) {
                        AutoTextView.this.listener.onRotateUp(AutoTextView.this);
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (AutoTextView.this.listener != null) {
                        AutoTextView.this.listener.onRotateMove(AutoTextView.this);
                    }
                    // atan2 returns radians; multiplying by 180 and then dividing by π gives
                    // degrees.
                    double atan2 = Math.atan2(AutoTextView.this.cY - event.getRawY(), AutoTextView.this.cX - event.getRawX()) * 180.0d;
                    AutoTextView.this.angle = atan2 / Math.PI;
                    // Adding dAngle keeps the offset from press time; if the sticker was at 30°
                    // and the finger at 45° on press, dAngle is −15, so a finger at 100° gives
                    // 85°.
                    float newAngle = (float) (AutoTextView.this.angle + AutoTextView.this.dAngle);
                    ((View) v.getParent()).setRotation(newAngle);
                    ((View) v.getParent()).invalidate();
                    ((View) v.getParent()).requestLayout();
                    // snap to 0, 90 and 180 degrees when within 5 degrees
                    float newAngle2 = newAngle;
                    // Continuing the example, 85° is within 5 of 90, so it is set to 90; the three
                    // checks run in turn, and a value already snapped to ±90 is never within 5 of
                    // 0 or 180.
                    if (Math.abs(90.0f - Math.abs(newAngle2)) <= 5.0f) {
                        newAngle2 = newAngle2 > 0.0f ? 90.0f : -90.0f;
                    }
                    if (Math.abs(0.0f - Math.abs(newAngle2)) <= 5.0f) {
                        newAngle2 = newAngle2 > 0.0f ? 0.0f : -0.0f;
                    }
                    if (Math.abs(180.0f - Math.abs(newAngle2)) <= 5.0f) {
                        newAngle2 = newAngle2 > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) v.getParent()).setRotation(newAngle2);
                }
            } else {
                if (viewParent != null) {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
                if (AutoTextView.this.listener != null) {
                    AutoTextView.this.listener.onRotateDown(AutoTextView.this);
                }
                Rect rect = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(rect);
                // The centre comes from the global visible rectangle, matching the raw screen
                // coordinates used for the finger.
                AutoTextView.this.cX = rect.exactCenterX();
                AutoTextView.this.cY = rect.exactCenterY();
                AutoTextView.this.vAngle = ((View) v.getParent()).getRotation();
                AutoTextView.this.tAngle = (Math.atan2(AutoTextView.this.cY - event.getRawY(), AutoTextView.this.cX - event.getRawX()) * 180.0d) / Math.PI;
                // Offset between the sticker's rotation and the finger's angle at press time,
                // reused on every move.
                AutoTextView.this.dAngle = AutoTextView.this.vAngle - AutoTextView.this.tAngle;

            }
            return true;
        }
    };
    /**
     * Name of a drawable resource tiled as background, or "0" for none; setBgColor resets it to
     * "0", so a background colour and a drawable never both apply.
     */
    public String bgDrawable = "0";
    private int bgAlpha = 255;
    public ImageView editable_iv;
    private int extraMargin = 35;
    /**
     * Margins from the last scale release, written as "left,top".
     */
    public String field_two = "0,0";
    /**
     * 1 when the drag listener is installed, 0 when setDefaultTouchListener(false) has removed it.
     */
    private int isUnlocked = 1;

    @SuppressLint({"WrongConstant"})
    private void initGD() {
        // onDown returns true so the detector keeps receiving the gesture, which it needs in order
        // to recognise a double tap.
        this.gd = new GestureDetector(this.context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Double taps are consumed even when no listener is set.
            public boolean onDoubleTap(MotionEvent e) {
                if (AutoTextView.this.listener == null) {
                    return true;
                }
                AutoTextView.this.listener.onDoubleTap();
                return true;
            }

            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }
        });
    }

    public TouchEventListener getlistener() {
        return this.listener;
    }

    public boolean getBorderVisbilty() {
        return this.isBorderVisible;
    }

    public float getMainHeight() {
        return this.heightMain;
    }

    public float getMainWidth() {
        return this.widthMain;
    }

    /**
     * These nudge the sticker one pixel through its translation, leaving the layout margins
     * unchanged.
     */
    public void decY() {
        setY(getY() - 1.0f);
    }

    public void decX() {
        setX(getX() - 1.0f);
    }

    public void incrX() {
        setX(getX() + 1.0f);
    }

    public void incrY() {
        setY(getY() + 1.0f);
    }

    /**
     * Stores the size of the surrounding layout for callers; nothing in this view reads these
     * values.
     */
    public void setMainLayoutWH(float w, float h) {
        this.widthMain = w;
        this.heightMain = h;
    }

    /**
     * Sticker centre in screen pixels, captured when the rotate handle is pressed.
     */
    float cX = 0.0f;
    float cY = 0.0f;
    double dAngle = 0.0d;
    public String editable = "Edit";
    private String fontName = "";
    
    float heightMain = 0.0f;
    private boolean isBorderVisible = false;
    public boolean isMultiTouchEnabled = true;
    public int leftMargin = 0;
    private double scale_orgHeight = -1.0d;
    private double scale_orgWidth = -1.0d;
    private float scale_orgX = -1.0f;
    private float scale_orgY = -1.0f;
    private int shadowColor = 0;
    private int shadowProg = 0;
    private int tAlpha = 100;
    double tAngle = 0.0d;
    private int tColor = Color.BLACK;
    private String textColor = "#ffffff";
    private Typeface typefaces;
    double vAngle = 0.0d;
    float widthMain = 0.0f;
    private String text = "";
    public Bitmap texture = null;
    public int topMargin = 0;
    private String txtGravity = "center";
    private TextStickerInfo mTextStickerInfo;
    public TouchEventListener listener;
    private double centerY;
    private double centerX;
    private float rotation;
    private ImageView border_iv;
    public AutoResizeTextview text_iv;
    public ImageView background_iv;
    private int bgColor = 0;
    private float this_orgX = -1.0f;
    private float this_orgY = -1.0f;
    /**
     * Width, height and raw touch point captured when the scale handle is pressed.
     */
    int baseh;
    int basew;

    int basex;
    int basey;
    ShadowModel shadowModel;

    /**
     * Returns this view so calls can be chained.
     */
    public AutoTextView setOnTouchCallbackListener(TouchEventListener l) {
        this.listener = l;
        return this;
    }

    /**
     * Showing adds a border background and reveals the five handle views only when the border view
     * was hidden; hiding makes all five GONE and clears the background.
     */
    public void setBorderVisibility(boolean isVisible) {
        this.isBorderVisible = isVisible;
        if (isVisible) {
            setBackgroundResource(R.drawable.sticker_border);
            if (this.border_iv.getVisibility() != VISIBLE) {
                this.border_iv.setVisibility(VISIBLE);
                this.scale_iv.setVisibility(VISIBLE);
                this.rotate_iv.setVisibility(VISIBLE);
                this.delete_iv.setVisibility(VISIBLE);
                this.editable_iv.setVisibility(VISIBLE);
                return;
            }
            return;
        }
        this.border_iv.setVisibility(GONE);
        this.scale_iv.setVisibility(GONE);
        this.rotate_iv.setVisibility(GONE);
        this.delete_iv.setVisibility(GONE);
        this.editable_iv.setVisibility(GONE);
        setBackgroundResource(0);
    }

    public String getColorString() {
        return this.textColor;
    }

    public String getBgDrawable() {
        return this.bgDrawable;
    }

    public void setBgDrawable(String bgDrawable2) {
        this.bgDrawable = bgDrawable2;
        this.bgColor = 0;
        // The resource name is resolved to an id at runtime; the tile bitmap is sized from wi and
        // he after passing them through dpToPx.
        this.background_iv.setImageBitmap(ImageUtils.getTiledBitmap(this.context, getResources().getIdentifier(bgDrawable2, "drawable", this.context.getPackageName()), (int) dpToPx(this.context, (float) this.wi), (int) dpToPx(this.context, (float) this.he)));
        this.background_iv.setBackgroundColor(this.bgColor);
    }

    /**
     * Switching to a plain colour drops any tiled bitmap and the drawable name.
     */
    public void setBgColor(int c) {
        this.bgDrawable = "0";
        this.bgColor = c;
        this.background_iv.setImageBitmap(null);
        this.background_iv.setBackgroundColor(c);
    }

    /**
     * Progress is a percentage, so 50 gives an alpha of 0.5.
     */
    public void setBgAlpha(int progress) {
        this.background_iv.setAlpha(((float) progress) / 100.0f);
        this.bgAlpha = progress;
    }

    /**
     * The model is kept so that setTextInfo and getShadowModel can use it again.
     */
    public void setTextShadowColor(ShadowModel shadowModel2) {
        this.shadowModel = shadowModel2;
        this.text_iv.setShadow(shadowModel2);
    }

    /**
     * "default" loads the bundled font from the "font" folder, an empty name changes nothing, and
     * any other name is loaded from "fonts/"; if loading fails twice the fallback font is used but
     * fontName still records the requested name.
     */
    public void setTextFont(String typeface) {
        try {
            // A null name throws here and the outer catch swallows it, leaving the typeface
            // unchanged.
            if (typeface.equals("default")) {
                Typeface defaultTypeface = Typeface.createFromAsset(this.context.getAssets(), "font/Sofia-Regular.otf");
                this.text_iv.setTypeface(defaultTypeface);
                this.fontName = typeface;
            } else if (!typeface.equals("")) {
                try {
                    this.typefaces = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + typeface);
                    this.text_iv.setTypeface(this.typefaces);
                    this.fontName = typeface;
                } catch (Exception e) {
                    try {
                        this.typefaces = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + typeface);
                        this.text_iv.setTypeface(this.typefaces);
                        this.fontName = typeface;
                    } catch (Exception e2) {
                        this.typefaces = Typeface.createFromAsset(this.context.getAssets(), "fonts/Sofia-Regular.otf");
                        this.text_iv.setTypeface(this.typefaces);
                        this.fontName = typeface;
                        e2.getMessage();
                    }
                }
            }
        } catch (Exception e3) {
        }
    }

    /**
     * Both the view and tColor are updated so getTextInfo saves the same colour.
     */
    public void setTextColor(int tColor2) {
        this.text_iv.setTextColor(tColor2);
        this.tColor = tColor2;
    }

    public int getTextColor() {
        return this.tColor;
    }

    /**
     * Sets only the text layer's alpha from a percentage and remembers it in tAlpha, which
     * setTextInfo reapplies.
     */
    public void setTextAlpha(int progress) {
        this.text_iv.setAlpha(((float) progress) / 100.0f);
        this.tAlpha = progress;
    }

    /**
     * The value goes straight to the text view's setTextSize, while getTextSize returns the paint
     * size that TextView reports in pixels.
     */
    public void setTextSize(float progress) {
        this.text_iv.setTextSize(progress);
    }

    public float getTextSize() {
        return this.text_iv.getTextSize();
    }

    /**
     * The field copy is what getTextInfo saves, while getText reads the view.
     */
    public void setText(String text2) {
        this.text_iv.setText(text2);
        this.text = text2;
    }

    public String getText() {
        return this.text_iv.getText().toString();
    }

    /**
     * Paints the text with a repeating bitmap, using the bundled texture when passed null, and
     * applies the shader again 500 ms later on the calling thread's Handler.
     */
    public void setTexture(Bitmap bitmap) {
        Bitmap texture2;

        if (bitmap == null) {
            texture2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.text_texture);
        } else {
            texture2 = bitmap;
        }
        final Bitmap bitmap2 = texture2;
        // REPEAT on both axes tiles the bitmap across text larger than the texture.
        final BitmapShader shader = new BitmapShader(texture2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.texture = texture2;
        this.text_iv.getPaint().setShader(shader);
        this.text_iv.invalidate();
        this.text_iv.getPaint().setFilterBitmap(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                BitmapShader shader = new BitmapShader(bitmap2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                AutoTextView.this.texture = bitmap2;
                AutoTextView.this.text_iv.getPaint().setShader(shader);
                AutoTextView.this.text_iv.getPaint().setFilterBitmap(true);
                AutoTextView.this.text_iv.invalidate();
            }
        }, 500);
    }

    /**
     * Returns the last texture set, or null if none.
     */
    public Bitmap getTexture() {
        Bitmap bitmap = this.texture;
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    /**
     * Loads geometry, text, font, colour, alignment, rotation and position from the record, then
     * reapplies alpha, shadow, background and lock state from the fields already held.
     */
    public void setTextInfo(TextStickerInfo textInfo, boolean isEdit) {
        this.mTextStickerInfo = textInfo;
        this.textColor = textInfo.getTxt_color();
        RelativeLayout.LayoutParams text_par = new RelativeLayout.LayoutParams(-1, -1);
        Math.round((float) (this.extraMargin + this.internalMargin));
        text_par.addRule(17);
        this.text_iv.setLayoutParams(text_par);
        RelativeLayout.LayoutParams background_par = new RelativeLayout.LayoutParams(-1, -1);
        background_par.addRule(17);
        this.background_iv.setLayoutParams(background_par);
        try {
            // Width and height arrive as decimal strings and are rounded; if either fails to parse
            // both fall back to 200 raw pixels.
            this.wi = Math.round(Float.parseFloat(textInfo.getTxt_width()));
            this.he = Math.round(Float.parseFloat(textInfo.getTxt_height()));
        } catch (Exception e) {
            this.wi = 200;
            this.he = 200;
        }
        try {
            this.text = textInfo.getText();
            this.fontName = textInfo.getFont_family();
            this.text_iv.getPaint().setShader(null);
            // Clearing the shader drops any texture before the plain colour is applied; a colour
            // that fails to parse falls back to white.
            this.tColor = Color.parseColor(textInfo.getTxt_color());
        } catch (Exception e2) {
            this.text_iv.getPaint().setShader(null);
            this.tColor = Color.parseColor("#ffffff");
        }
        this.txtGravity = textInfo.getTxt_align();
        // Rotation and position are parsed without a catch, so a malformed value throws
        // NumberFormatException to the caller.
        this.rotation = Float.parseFloat(textInfo.getTxt_rotation());
        setText(this.text);
        setTextFont(this.fontName);
        setTextColor(this.tColor);
        setX(Float.parseFloat(textInfo.getTxt_x_pos()));
        setY(Float.parseFloat(textInfo.getTxt_y_pos()));
        setRotation(this.rotation);
        setTextGravity(this.txtGravity);
        setTextAlpha(this.tAlpha);
        if (this.shadowModel != null) {
            setTextShadowColor(this.shadowModel);
        } else {
            // With no stored shadow model, a default one is built from shadowProg with zero
            // offsets and white.
            setTextShadowColor(new ShadowModel(this.shadowProg, 0, 0, "#ffffff"));
        }
        // Background colour and drawable are restored from the fields, not from the record.
        if (this.bgColor != 0) {
            setBgColor(this.bgColor);
        } else {
            this.background_iv.setBackgroundColor(0);
        }
        if (!this.bgDrawable.equals("0")) {
            setBgDrawable(this.bgDrawable);
        } else {
            this.background_iv.setImageBitmap(null);
        }
        // Reinstalls or removes the drag listener according to the lock flag, which setUnlocked
        // may have changed.
        if (this.isUnlocked == 1) {
            setDefaultTouchListener(true);
        } else {
            setDefaultTouchListener(false);
        }
        // Applied last to the existing LayoutParams, which must already be set, as init does.
        getLayoutParams().width = this.wi;
        getLayoutParams().height = this.he;
    }

    /**
     * "left" and "right" map to start and end alignment; null or any other value centres the text.
     */
    public void setTextGravity(String gravity) {
        this.txtGravity = gravity;
        if (gravity == null) {
            this.text_iv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else if (gravity.equals("left")) {
            this.text_iv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else if (gravity.equals("right")) {
            this.text_iv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        } else {
            this.text_iv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
    }

    public String getTextGravity() {
        return this.txtGravity;
    }

    public int isUnlocked() {
        return this.isUnlocked;
    }

    public ShadowModel getShadowModel() {
        return this.shadowModel;
    }

    /**
     * Only stores the flag; the drag listener changes on the next setDefaultTouchListener or
     * setTextInfo call.
     */
    public void setUnlocked(int isUnlocked2) {
        this.isUnlocked = isUnlocked2;
    }

    /**
     * Passing true installs a new drag listener with rotation enabled that reports back to this
     * view and forwards to gd; passing false removes it, though the handles keep their own
     * listeners.
     */
    public boolean setDefaultTouchListener(boolean result) {
        if (result) {
            this.isUnlocked = 1;
            TextMultiTouchListener textMultiTouchListener = new TextMultiTouchListener(this.context).enableRotation(true);
            textMultiTouchListener.setOnTouchCallbackListener(this);
            textMultiTouchListener.setGestureListener(this.gd);
            setOnTouchListener(textMultiTouchListener);
            return true;
        }
        this.isUnlocked = 0;
        setOnTouchListener(null);
        return false;
    }

    /**
     * Builds a new record from the live position and rotation and from the stored text, font and
     * size fields.
     */
    public TextStickerInfo getTextInfo() {
        TextStickerInfo mTextStickerInfo2 = new TextStickerInfo();
        mTextStickerInfo2.setTxt_x_pos(String.valueOf(getX()));
        mTextStickerInfo2.setTxt_y_pos(String.valueOf(getY()));
        // Width and height come from wi and he, which the scale handle updates only on ACTION_UP.
        // The colour is written as #AARRGGBB, which setTextInfo parses back.
        mTextStickerInfo2.setTxt_width(String.valueOf(this.wi));
        mTextStickerInfo2.setTxt_height(String.valueOf(this.he));
        mTextStickerInfo2.setText(this.text);
        mTextStickerInfo2.setFont_family(this.fontName);
        mTextStickerInfo2.setTxt_color(String.format("#%08X", this.tColor));
        mTextStickerInfo2.setTxt_rotation(String.valueOf(getRotation()));
        return mTextStickerInfo2;
    }

    public Typeface getTypefaces() {
        return this.typefaces;
    }

    // Invoked by the edit icon's click listener.
    public static void forwardEditClick(AutoTextView autoTextView, View view) {
        autoTextView.onEditClicked(view);
    }

    /**
     * These TouchCallbackListener methods relay drag and centring events to the listener only when
     * one is set.
     */
    public void onTouchCallback(View v) {
        if (this.listener != null) {
            this.listener.onTouchDownTxt(v);
        }
    }

    public void onTouchUpCallback(View v) {
        if (this.listener != null) {
            this.listener.onTouchUp(v);
        }
    }

    public void onTouchMoveCallback(View v) {
        if (this.listener != null) {
            this.listener.onTouchMove(v);
        }
    }

    public void onCenterPosX(View v) {
        if (this.listener != null) {
            this.listener.onCenterX(v);
        }
    }

    public void onCenterPosY(View v) {
        if (this.listener != null) {
            this.listener.onCenterY(v);
        }
    }

    public void onCenterPosXY(View v) {
        if (this.listener != null) {
            this.listener.onCenterXY(v);
        }
    }

    public void onOtherPos(View v) {
        if (this.listener != null) {
            this.listener.onOtherXY(v);
        }
    }

    /**
     * Applies one percentage alpha to both text and background without changing tAlpha or bgAlpha.
     */
    public void opecitySticker(int progress) {
        float f = ((float) progress) / 100.0f;
        try {
            this.text_iv.setAlpha(f);
            this.background_iv.setAlpha(f);
        } catch (Exception e) {
        }
    }
}
