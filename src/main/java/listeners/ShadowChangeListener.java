package listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a layer row's handle is pressed, so the screen starts dragging that row with its
 * ItemTouchHelper.
 */
public interface ShadowChangeListener {

    void onStartDrag(RecyclerView.ViewHolder holder);
}
