/*
 * Checks that Vector2D.getAngle gives the signed angle in degrees from the first vector to the
 * second, whatever their lengths.
 */
package com.wellalia.cutebabypic.babystickers;

import static org.junit.Assert.assertEquals;

import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.Vector2D;

import org.junit.Test;

public class TextStickerMathTest {
    @Test
    public void angleBetweenTwoFingerVectorsIsInDegrees() {
        assertEquals(90f, Vector2D.getAngle(new Vector2D(2f, 0f), new Vector2D(0f, 5f)), 1e-4f);
        // Here the turn goes the other way, giving a negative angle.
        assertEquals(-45f, Vector2D.getAngle(new Vector2D(0f, 3f), new Vector2D(1f, 1f)), 1e-4f);
    }
}
