/*
 * A PointF with helpers for direction: normalize scales a vector to length 1, and getAngle returns
 * the signed angle between two vectors in degrees.
 */
package com.wellalia.cutebabypic.babystickers.mystickerview.textsticker;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Normalizes both arguments in place. Returns the atan2 difference converted to degrees and
     * not wrapped, so it falls in (-360, 360). For example, (1,0) to (0,1) gives 90.
     */
    public static float getAngle(Vector2D vector2D, Vector2D vector2D2) {
        vector2D.normalize();
        vector2D2.normalize();
        return (float) ((Math.atan2((double) vector2D2.y, (double) vector2D2.x) - Math.atan2((double) vector2D.y, (double) vector2D.x)) * 57.29577951308232d);
    }

    public void normalize() {
        // A zero-length vector divides by zero and leaves NaN components.
        float sqrt = (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y)));
        this.x /= sqrt;
        this.y /= sqrt;
    }
}
