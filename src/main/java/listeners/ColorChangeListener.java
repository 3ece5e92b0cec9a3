package listeners;

import android.graphics.Bitmap;

import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;

/**
 * Text style picks from the style option lists (StyleOptionAdapter): text colour, font, shadow,
 * shadow colour and texture fill. The editing screens implement it and apply the pick to their
 * text preview.
 */
public interface ColorChangeListener {

    /** A text colour swatch was picked, as a "#RRGGBB" string. */
    void onColorSelected(String color);

    /** A font was picked. */
    void onFontSelected(MyTypeface typeface);

    /** A shadow preset was picked. */
    void onShadowSelected(ShadowModel shadow);

    /** A shadow colour swatch was picked, as a "#RRGGBB" string. */
    void onShadowColorSelected(String color);

    /** A texture was picked; the text is filled with it tiled. */
    void onTextureSelected(Bitmap texture);
}
