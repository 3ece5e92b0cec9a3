package insets;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import support.DecorViewWrapper;
import windowhelpers.WindowInsetsHelper;

/**
 * Helper below API 30: switches the light status bar flag of the decor view. Before API 23 the
 * status bar has no light appearance, so nothing changes there.
 */
public class WindowInsetsHelperLegacy extends WindowInsetsHelper {
    public final Window window;
    public final DecorViewWrapper decorView;

    public WindowInsetsHelperLegacy(Window window, DecorViewWrapper decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    @Override
    public void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = decorView.view;
        int flags = decor.getSystemUiVisibility();
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
