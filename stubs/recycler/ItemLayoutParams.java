// Stand-in for RecyclerView.LayoutParams' package-private insets flag (recyclerview), which the
// served RecyclerView keeps private.
package recycler;

import android.view.ViewGroup;

/** Layout params of a recycler view child. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /** The holder of the child. */
    public TouchAction viewHolder;
    /** The item decorations' insets must be measured again. */
    public boolean insetsDirty = true;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
