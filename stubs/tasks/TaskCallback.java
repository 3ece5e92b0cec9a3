// Stand-in for the connection's completion hook of Play In-App Review 2.0.1, which is served as
// review.internal.zzk but takes the library's own connection class, not the stand-in
// ServiceConnector.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.ServiceConnector;

/**
 * Type 4: when a request finishes, it is dropped from the connector's pending set.
 */
public class TaskCallback implements OnCompleteListener {
    public final int type;
    public final ServiceConnector connector;
    public final TaskCompletionSource source;

    public TaskCallback(int type, ServiceConnector connector, TaskCompletionSource source) {
        this.type = type;
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connector.lock) {
            connector.pendingTasks.remove(source);
        }
    }
}
