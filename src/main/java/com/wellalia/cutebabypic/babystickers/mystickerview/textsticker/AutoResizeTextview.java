package com.wellalia.cutebabypic.babystickers.mystickerview.textsticker;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

import com.wellalia.cutebabypic.babystickers.models.ShadowModel;

/**
 * The text of a text sticker. The size set with setTextSize is the largest allowed; whenever the
 * view's size or text changes the text is shrunk to the largest size (down to the minimum) at
 * which all of it fits inside the view, so resizing the sticker resizes its text.
 */
public class AutoResizeTextview extends TextView {
    private float maxTextSize;
    private float minTextSize = 10.0f;

    public AutoResizeTextview(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    /** Largest size, in sp like TextView's own setter. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        maxTextSize = getTextSize();
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        requestLayout();
    }

    /** Smallest size the text is shrunk to, in pixels. */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    public void setShadow(ShadowModel shadow) {
        setShadowLayer(shadow.getRadius(), shadow.getDx(), shadow.getDy(), Color.parseColor(shadow.getColor()));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    /** Binary search for the largest size whose wrapped text fits width x height. */
    private void fitText(int width, int height) {
        CharSequence text = getText();
        if (width <= 0 || height <= 0 || text == null || text.length() == 0) {
            return;
        }
        float low = Math.min(minTextSize, maxTextSize);
        float high = maxTextSize;
        float best = low;
        TextPaint paint = new TextPaint(getPaint());
        while (high - low > 0.5f) {
            float size = (low + high) / 2.0f;
            if (fits(paint, text, size, width, height)) {
                best = size;
                low = size;
            } else {
                high = size;
            }
        }
        if (fits(paint, text, maxTextSize, width, height)) {
            best = maxTextSize;
        }
        if (Math.abs(getTextSize() - best) > 0.5f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
        }
    }

    private boolean fits(TextPaint paint, CharSequence text, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getHeight() > height) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }
}
