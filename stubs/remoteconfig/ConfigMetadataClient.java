// Stand-in for ConfigMetadataClient of Firebase Remote Config (firebase-config), which is not served.
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/** The fetch metadata, kept in shared preferences a and guarded by lock b. */
public class ConfigMetadataClient {
    /** No backoff: the earliest time of the realtime stream's next try. */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences a) {
        this.a = a;
    }

    /** Stores the realtime stream's failed-try count and the time of its next try. */
    public void setRealtimeBackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", numFailedStreams).putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
