// Stand-in for ConfigFetchHandler of Firebase Remote Config (firebase-config), which is not served.
package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** Fetches the remote config with its metadata client. */
public class ConfigFetchHandler {
    public final ConfigMetadataClient metadataClient;

    public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
        this.metadataClient = metadataClient;
    }

    /** Continues a fetch whose instance-id task has finished; the stand-in passes the task on. */
    public Object fetchIfCacheExpiredAndNotThrottled(Task task, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return task;
    }
}
