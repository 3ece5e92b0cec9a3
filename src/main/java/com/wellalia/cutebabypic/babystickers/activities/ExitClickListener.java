/*
 * Handles the exit screen's buttons: mode 0 ends every activity in the task and the process, and
 * any other mode behaves like back.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final int mode;
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                activity.finishAffinity();
                // finishAffinity alone only finishes activities; System.exit then ends the whole
                // process.
                System.exit(0);
                return;
            default:

                // Going through the dispatcher lets the callback that ExitActivity registers
                // handle this tap like a real back press.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
