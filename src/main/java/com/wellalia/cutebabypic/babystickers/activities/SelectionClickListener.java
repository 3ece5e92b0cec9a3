/*
 * Handles two clicks on the auto-cut selection screen. Mode 0 is a debounced back action, and any
 * other mode shows a short toast.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final AutoCutSelection selection;

    public SelectionClickListener(AutoCutSelection autoCutSelection, int mode) {
        this.mode = mode;
        selection = autoCutSelection;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                // Clicks within 1000 ms of the last accepted one are ignored. For example, with
                // the last click at 5000 ms, a click at 5600 is dropped and a click at 6000 goes
                // through.
                if (SystemClock.elapsedRealtime() - selection.lastClickTime >= 1000) {
                    selection.lastClickTime = SystemClock.elapsedRealtime();
                    selection.onBackPressed();
                }
                break;
            default:
                Toast.makeText(selection, selection.getResources().getString(2131820819), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
