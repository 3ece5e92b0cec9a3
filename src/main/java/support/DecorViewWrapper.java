package support;

import android.view.View;

/**
 * Holds the window's decor view for the window insets helpers.
 */
public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
