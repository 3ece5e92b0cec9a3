package ui;

import android.graphics.Color;
import android.widget.TextView;

import com.wellalia.cutebabypic.babystickers.models.ShadowModel;

/**
 * Draws a text shadow on a text view: the shadow's colour with the given blur radius and offsets.
 */
public final class TextShadows {

    private TextShadows() {
    }

    /**
     * Sets the shadow layer of {@code view} from {@code shadow}'s colour and the given radius and
     * offsets. The callers pass the model's own radius and offsets.
     */
    public static void apply(ShadowModel shadow, TextView view, float radius, float dx, float dy) {
        view.setShadowLayer(radius, dx, dy, Color.parseColor(shadow.getColor()));
        view.invalidate();
    }
}
