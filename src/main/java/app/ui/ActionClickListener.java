package app.ui;

import android.app.Dialog;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.activities.PortraitCollageSelection;
import com.wellalia.cutebabypic.babystickers.activities.SquareCollageSelection;

import n.V0_2;

/**
 * A single class serves several unrelated targets. mode decides how target is cast, so pairing a
 * mode with a target of another type throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 7:
                ((l.b_2) this.target).a();
                return;
            case 6:
                i.d_2 controller = (i.d_2) this.target;
                // Pick the message bound to the clicked button, if any
                Message message = view == controller.h_3 && controller.j != null ? Message.obtain(controller.j) : (view == controller.l && controller.n != null ? Message.obtain(controller.n) : (view == controller.p && controller.r != null ? Message.obtain(controller.r) : null));
                if (message != null) {
                    message.sendToTarget();
                }
                // This is sent after any button message, and also when no button matched.
                controller.H.obtainMessage(1, controller.b).sendToTarget();
                return;
            case 5:
                com.google.android.material.datepicker.j calendar = (com.google.android.material.datepicker.j) this.target;
                // Flips n between 1 and 2. Any other value is left unchanged.
                if (calendar.n == 2) {
                    calendar.h(1);
                    return;
                }
                if (calendar.n != 1) return;
                calendar.h(2);
                return;
            case 4:
                SquareCollageSelection squareCollageSelection = (SquareCollageSelection) this.target;
                // Taps within 1000 ms of the last accepted one are ignored. The time is stamped
                // before going back.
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
            default: {
                // Collapses the action view only when both the presenter and its item are present.
                V0_2 presenter = ((Toolbar) this.target).V;
                m.n_2 item = presenter == null ? null : presenter.k;
                if (item == null) return;
                item.collapseActionView();
                return;
            }
        }
    }
}
