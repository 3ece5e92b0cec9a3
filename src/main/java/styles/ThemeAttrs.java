package styles;

/**
 * Attribute sets read from text appearance styles.
 */
public final class ThemeAttrs {

    private ThemeAttrs() {
    }

    /** letterSpacing, then the platform's and Material's lineHeight (indices 1 and 2). */
    public static final int[] textAppearanceAttrs = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.google.android.material.R.attr.lineHeight
    };
}
