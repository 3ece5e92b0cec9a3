// Stand-in for RecyclerView.ViewHolder's package-private state (recyclerview), which the served
// RecyclerView keeps private.
package recycler;

import android.view.View;

import java.util.List;

/** A view holder: its view, adapter position, state flags and pending payloads. */
public class TouchAction {
    /** Flag 128: the holder is ignored by the layout. */
    static final int FLAG_IGNORE = 128;
    /** Flag 8: the holder's item was removed. */
    static final int FLAG_REMOVED = 8;

    public final View itemView;
    public int position;
    public int flags;
    public List<Object> payloads;
    public List<Object> unmodifiablePayloads;

    public TouchAction(View itemView) {
        this.itemView = itemView;
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void addFlags(int flag) {
        flags |= flag;
    }

    /** Shifts the position by offset. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
