// Stand-in for the service connection of Play In-App Review 2.0.1, which is served as
// review.internal.zzt with private members. The stand-in ReviewService has none; this class only
// carries the members the review request code reads.
package service;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection to a Play service: pending requests, a connection count and the handler its work
 * runs on.
 */
public class ServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final ServiceLogger logger = new ServiceLogger("ServiceConnector");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
