package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import support.DecorViewWrapper;
import windowhelpers.WindowInsetsHelper;

/**
 * Helper from API 30, through the window's insets controller. When window is set, the decor
 * view's light status bar flag is kept in step as well.
 */
public class WindowInsetsHelper30 extends WindowInsetsHelper {
    public final WindowInsetsController controller;
    public final DecorViewWrapper decorView;
    public Window window;

    public WindowInsetsHelper30(WindowInsetsController controller, DecorViewWrapper decorView) {
        this.controller = controller;
        this.decorView = decorView;
    }

    @Override
    public void setLightStatusBar(boolean light) {
        if (window != null) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        controller.setSystemBarsAppearance(
                light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
