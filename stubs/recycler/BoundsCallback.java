// Stand-in for RecyclerView's ViewBoundsCheck.Callback (recyclerview), which the served
// RecyclerView keeps package-private.
package recycler;

import android.view.View;

/** What a layout manager reports to a bounds check: its children and the edges they are held in. */
public interface BoundsCallback {
    View getChildAt(int index);

    /** The parent's start edge. */
    int getChildCount();

    /** The parent's end edge. */
    int getRemainingSpace();

    int getViewTop(View view);

    int getViewBottom(View view);
}
