// Stand-in for RecyclerView's AdapterHelper.UpdateOp (recyclerview), which the served RecyclerView
// keeps package-private.
package recycler;

/** One adapter update: command 1 adds, 2 removes, 4 updates, 8 moves. */
public class UpdateOperation {
    public int command;
    public int positionStart;
    public int itemCount;
}
