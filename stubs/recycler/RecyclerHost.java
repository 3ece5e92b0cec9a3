// Stand-in for the package-private state of RecyclerView (recyclerview) that RecyclerView's own
// adapter-update callback works on; the served RecyclerView keeps it private. No job reaches it.
package recycler;

import android.view.View;

/** A recycler view's children, recycler, layout state, change flags and layout callbacks. */
public abstract class RecyclerHost {
    public ChildList n;
    public ViewRecycler k;
    public LayoutState o0;
    /** Items were added or removed since the last layout. */
    public boolean r0;
    /** Items changed since the last layout. */
    public boolean s0;
    public ItemsCallback v;

    /** The holder of a child view, or null. */
    public static TouchAction J(View child) {
        return child == null ? null : ((ItemLayoutParams) child.getLayoutParams()).viewHolder;
    }

    public abstract void requestLayout();
}
