// Stand-in for the item-change calls a RecyclerView makes on its layout manager (recyclerview),
// in the package-private form the served RecyclerView uses.
package recycler;

/** Told of item ranges that were added, removed, updated or moved. */
public interface ItemsCallback {
    void onItemsAdded(int positionStart, int itemCount);

    void onItemsRemoved(int positionStart, int itemCount);

    void onItemsUpdated(int positionStart, int itemCount);

    void onItemsMoved(int from, int to);
}
