/*
 * Shows a content view as a bar pinned to the bottom of parent, with BarManager deciding when.
 * BarManager reaches the bar through managerCallback, whose show and dismiss post showView and
 * hideView to parent's queue. Those methods attach or detach the view and then report back with
 * onShown or onDismissed. The same callback instance goes into every BarManager call, so it is
 * what ties those reports to this bar.
 */
package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

import barmanager.BarManager;

/**
 * A bar at the bottom of parent holding one content view. BarManager decides when it shows;
 * dispatchDismiss asks it to go away.
 */
public final class BottomBar {
    /** The bar style and the bar button style attributes of the theme. */
    public static final int[] STYLE_ATTRS = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};

    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;
    /**
     * Kept in a final field so one object serves every call, letting BarManager match the shown
     * and dismissed reports to the requests made with it.
     */
    public final BarCallback managerCallback = new BarCallback() {
        @Override
        public void show() {
            // Posting runs the attach later on parent's UI thread instead of inside BarManager's
            // call.
            parent.post(BottomBar.this::showView);
        }

        @Override
        public void dismiss(int event) {
            parent.post(BottomBar.this::hideView);
        }
    };

    public BottomBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.context = context;
        this.parent = parent;
        // The content gets a FrameLayout of its own, so showView and hideView add and remove this
        // wrapper, never the content itself.
        this.view = new FrameLayout(context);
        this.view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public void dispatchDismiss(int event) {
        BarManager.getInstance().dismiss(managerCallback, event);
    }

    private void showView() {
        // Skips the attach when the view already has a parent, since adding a view that has one
        // throws; onShown is still reported.
        if (view.getParent() == null) {
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                parent.addView(view, params);
            } else {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
        BarManager.getInstance().onShown(managerCallback);
    }

    private void hideView() {
        parent.removeView(view);
        BarManager.getInstance().onDismissed(managerCallback);
    }
}
