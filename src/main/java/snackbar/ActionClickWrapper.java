package snackbar;

import android.view.View;

/**
 * The bar's action button: runs the action, then dismisses the bar (event 1, action).
 */
public final class ActionClickWrapper implements View.OnClickListener {
    public final BottomBar bar;
    public final View.OnClickListener listener;

    public ActionClickWrapper(BottomBar bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        bar.dispatchDismiss(1);
    }
}
