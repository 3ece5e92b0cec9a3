// Stand-in for ConfigFetchHandler of Firebase Remote Config (firebase-config), which is not served.
package I4;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** Fetches the remote config; h is its metadata client. */
public class i_2 {
    public final l_2 h;

    public i_2(l_2 h) {
        this.h = h;
    }

    /** Continues a fetch whose instance-id task has finished; the stand-in passes the task on. */
    public Object b(Task task, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return task;
    }
}
