package snackbar;

import java.lang.ref.WeakReference;

/**
 * A bar known to BarManager: its callback, held weakly, and its duration (-2 shown until
 * dismissed, -1 short, 0 long, or milliseconds).
 */
public final class BarRecord {
    public final WeakReference<BarCallback> callback;
    public int duration;

    public BarRecord(int duration, BarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
