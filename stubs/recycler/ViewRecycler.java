// Stand-in for RecyclerView.Recycler's cached views (recyclerview), which the served RecyclerView
// keeps package-private.
package recycler;

import java.util.ArrayList;

/** The holders cached for quick reuse. */
public abstract class ViewRecycler {
    public final ArrayList<TouchAction> cachedViews = new ArrayList<>();

    /** Moves the cached holder at index to the recycled pool. */
    public abstract void recycleCachedViewAt(int index);
}
