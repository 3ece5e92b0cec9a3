// Stand-in for RecyclerView's ChildHelper (recyclerview), which the served RecyclerView keeps
// package-private.
package recycler;

import android.view.View;

/** A recycler view's children, hidden ones included. */
public interface ChildList {
    int getUnfilteredChildCount();

    View getUnfilteredChildAt(int index);

    boolean isHidden(View view);
}
