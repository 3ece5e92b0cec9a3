/*
 * A rating bar that rebuilds its progress drawable so each star image is painted by a rounded
 * ShapeDrawable with a repeating bitmap shader, then widens its measured width to fit the stars.
 * The constructor runs toShapeDrawable over the inherited progress drawable; that method walks
 * wrappers and layers recursively, rasterizes vector drawables through toBitmapDrawable, and keeps
 * the first bitmap it meets in starBitmap. onMeasure then reads that bitmap's width to size the
 * view.
 */
package com.wellalia.cutebabypic.babystickers.NewAds.util;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRatingBar;

public class CustomRatingBar extends AppCompatRatingBar {

    /**
     * First bitmap found during conversion; it stays null when the drawable held no bitmap, and
     * onMeasure then keeps the superclass size.
     */
    public Bitmap starBitmap;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replace bitmap based drawables with shape drawables
        LayerDrawable drawable = (LayerDrawable) toShapeDrawable(getProgressDrawable(), false);
        setProgressDrawable(drawable);
    }

    private Shape getDrawableShape() {
        // Eight values give x and y radii for the four corners, so every corner is rounded by 5
        // pixels.
        float[] radii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        return new RoundRectShape(radii, null, null);
    }

    // Converts a drawable hierarchy into shape based drawables
    public final Drawable toShapeDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof DrawableWrapper) {
            // get wrapped drawable
            Drawable wrappedDrawable = ((DrawableWrapper) drawable).getDrawable();
            // A wrapper with no inner drawable falls through to the end and is returned as it is.
            if (wrappedDrawable != null) {
                // convert wrapped drawable to shape drawable
                ((DrawableWrapper) drawable).setDrawable((toShapeDrawable(wrappedDrawable, clip)));
                return drawable;
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable src = (LayerDrawable) drawable;
            int numberOfLayers = src.getNumberOfLayers();
            // create destination drawable
            Drawable[] drawables = new Drawable[numberOfLayers];
            // Each layer is converted on its own and its id is copied afterwards, so the rating
            // bar can still find its progress layers by id.
            for (int i = 0; i < numberOfLayers; i++) {
                int id = src.getId(i);
                drawables[i] = toShapeDrawable(src.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            // copy properties to destination drawable
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            for (int i = 0; i < numberOfLayers; i++) {
                layerDrawable.setId(i, src.getId(i));
            }
            return layerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            // convert bitmap drawable to shape drawable
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // parent view needs bitmap for measuring its size
            if (starBitmap == null) {
                starBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            // REPEAT along x tiles the star image across the bar's width, one copy per star; CLAMP
            // on y repeats the edge row if the bar is taller than the image.
            BitmapShader bitmapShader = new BitmapShader(bitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // progress clip drawable needs to wrap its own shape drawables
            return (clip) ? new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
                    : shapeDrawable;
        } else if (drawable instanceof VectorDrawable) {
            // Convert to BitmapDrawable and call again
            Drawable bitmapDrawable = toBitmapDrawable(drawable);
            return toShapeDrawable(bitmapDrawable, clip);
        } else if (drawable instanceof VectorDrawableCompat) {
            // Convert to BitmapDrawable and call again
            Drawable bitmapDrawable = toBitmapDrawable(drawable);
            return toShapeDrawable(bitmapDrawable, clip);
        }
        return drawable;
    }

    // Converts a vector drawable to BitmapDrawable
    public final BitmapDrawable toBitmapDrawable(Drawable drawable) {
        // Rendered at intrinsic size; a drawable reporting no intrinsic width or height (-1) makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (starBitmap != null) {
            // provide a size measure for stars shown by the parent view
            int measuredWidth = starBitmap.getWidth() * getNumStars();
            int width = resolveSizeAndState(measuredWidth, widthMeasureSpec, 0);
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }
}
