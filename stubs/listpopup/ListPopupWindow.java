// Stand-in for appcompat's ListPopupWindow, which is served but keeps these members private, so its
// public API cannot stand here.
package listpopup;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * The touch state of a list popup as PortraitTouchListener's popup branch reads it: the popup
 * window, the handler and the runnable that a press inside the popup schedules.
 */
public class ListPopupWindow {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable resizePopupRunnable;
}
