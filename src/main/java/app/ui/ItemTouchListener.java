/*
 * Starts a drag of a layer row as soon as a finger touches it: action 0 is
 * MotionEvent.ACTION_DOWN, and the adapter's touchActionListener receives the holder. Both type
 * values behave the same way. Returning false leaves the event unconsumed, so the view's own touch
 * handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchListener
        implements View.OnTouchListener {
    public final int type;
    public final LayerHolder holder;
    public final LayerAdapter adapter;

    public ItemTouchListener(LayerAdapter adapter, LayerHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            case 0:
                if (event.getAction() == 0) {
                    this.adapter.touchActionListener.onStartDrag(this.holder);
                }
                return false;
            default:
                if (event.getAction() == 0) {
                    this.adapter.touchActionListener.onStartDrag(this.holder);
                }
                return false;
        }
    }
}
