package insets;

import android.view.Window;

import support.DecorViewWrapper;

/**
 * Helper for API 26 to 29; the status bar works as in the legacy helper.
 */
public class WindowInsetsHelper26 extends WindowInsetsHelperLegacy {

    public WindowInsetsHelper26(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
