/*
 * Routes a click to one of several unrelated actions, chosen by the mode given at construction,
 * and casts the target object to the type that mode expects. Modes 1, 3 and 4 close their activity
 * through onBackPressed after a one-second double-tap guard on that activity's lastClickTime.
 * Modes 0, 2 and 7 dismiss a dialog or finish an action mode, modes 5 and 6 do nothing, and any
 * other mode collapses a toolbar's action view. A target that doesn't match its mode fails with
 * ClassCastException on click, not at construction.
 */
package app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.activities.PortraitCollageSelection;
import com.wellalia.cutebabypic.babystickers.activities.SquareCollageSelection;


public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast on every click to the type the current mode needs, so it must match the mode passed to
     * the constructor.
     */
    public final Object target;

    public ActionClickListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 7:
                ((androidx.appcompat.view.ActionMode) this.target).finish();
                return;
            case 6:
                // An alert dialog button (AppCompat's AlertController handles these itself;
                // nothing in the app uses this mode).
                return;
            case 5:
                // The day/year toggle of a Material date picker (MaterialCalendar handles it
                // itself; nothing in the app uses this mode).
                return;
            case 4:
                SquareCollageSelection squareCollageSelection = (SquareCollageSelection) this.target;
                // Example: with lastClickTime at 5000 ms, a tap at 5600 ms gives 600, which is
                // below 1000, so it is dropped; a tap at 6200 ms passes and restarts the window.
                if (SystemClock.elapsedRealtime() - squareCollageSelection.lastClickTime < 1000L) return;
                squareCollageSelection.lastClickTime = SystemClock.elapsedRealtime();
                squareCollageSelection.onBackPressed();
                return;
            case 3:
                PortraitCollageSelection portraitCollageSelection = (PortraitCollageSelection) this.target;
                if (SystemClock.elapsedRealtime() - portraitCollageSelection.lastClickTime < 1000L) return;
                portraitCollageSelection.lastClickTime = SystemClock.elapsedRealtime();
                portraitCollageSelection.onBackPressed();
                return;
            case 2:
                ((Dialog) this.target).dismiss();
                return;
            case 1:
                CreationActivity creationActivity = (CreationActivity) this.target;
                if (SystemClock.elapsedRealtime() - creationActivity.lastClickTime < 1000L) return;
                creationActivity.lastClickTime = SystemClock.elapsedRealtime();
                creationActivity.onBackPressed();
                return;
            case 0:
                ((GalleryAdapter) this.target).dialog.dismiss();
                return;
            // Reached for any mode outside 0 to 7, including negative values.
            default: {
                // Collapses the toolbar's expanded action view, if there is one.
                ((Toolbar) this.target).collapseActionView();
                return;
            }
        }
    }
}
