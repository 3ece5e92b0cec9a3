// Stand-in for RecyclerView.State's package-private fields (recyclerview), which the served
// RecyclerView keeps private.
package recycler;

/** Layout state of a recycler view. */
public class LayoutState {
    /** The item structure changed since the last layout. */
    public boolean structureChanged;
}
