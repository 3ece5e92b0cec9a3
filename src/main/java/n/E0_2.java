package n;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * The touch state of a list popup as PortraitTouchListener's popup branch reads it: the popup
 * window, the handler and the runnable that a press inside the popup schedules. appcompat's
 * ListPopupWindow keeps these members private, so its public API cannot stand here.
 */
public class E0_2 {
    public PopupWindow I;
    public Handler E;
    public Runnable A;
}
