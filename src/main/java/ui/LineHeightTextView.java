/*
 * A text view that, whenever a text appearance is applied, also reads a line-height dimension from
 * that appearance and applies it. resolveFirstDimensionPixelSize tries the given attribute indices
 * in order and resolves theme references through the context's theme.
 */
package ui;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    public static int resolveFirstDimensionPixelSize(Context context, TypedArray attr, int... ids) {
        // -1 means no value. The loop stops at the first index that gives zero or more, so with
        // indices 1 and 2, index 2 is read only if index 1 is missing or negative.
        int value = -1;
        for (int i = 0; i < ids.length && value < 0; i++) {
            int index = ids[i];
            TypedValue element = new TypedValue();
            // type 2 is a theme attribute reference, resolved against the current theme
            if (attr.getValue(index, element) && element.type == 2) {
                int[] attrs = new int[]{element.data};
                TypedArray t = context.getTheme().obtainStyledAttributes(attrs);
                value = t.getDimensionPixelSize(0, -1);
                t.recycle();
            } else {
                // A missing attribute yields -1 here, which leaves the loop to try the next index.
                value = attr.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // theme attribute resource that enables line height from the text appearance
        boolean attr = MaterialAttributes.resolveBoolean(context, 2130904199, true);
        if (attr) {
            int[] attrs = styles.ThemeAttrs.textAppearanceAttrs;
            TypedArray t = context.getTheme().obtainStyledAttributes(resId, attrs);
            int value = resolveFirstDimensionPixelSize(this.getContext(), t, 1, 2);
            t.recycle();
            // A value of 0 is still applied. Only a negative result from every index leaves the
            // line height unchanged.
            if (value >= 0) {
                this.setLineHeight(value);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
