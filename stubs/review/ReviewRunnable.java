// Stand-in for the request runnables of Play In-App Review 2.0.1, which is served but keeps them
// package-private (review.zzf, review.internal.zzm). Only reached when a service connection exists,
// which the stand-in ReviewService never has.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Step of a review request: type 0 sends the request, type 1 connects first and then runs
 * {@code next}. Without a Play Store the request fails.
 */
public class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object next;
    public final int type;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object next, int type) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1 && next instanceof Runnable) {
            ((Runnable) next).run();
            return;
        }
        source.trySetException(new IllegalStateException("Play Store review service is not available"));
    }
}
