// Stand-in for Uploader of datatransport (transport-runtime), whose fields the served library keeps
// private.
package transport;

/** Sends stored events from its event store; the client-health store keeps their metrics. */
public class Uploader {
    public final Object eventStore;
    public final Object clientHealthMetricsStore;

    public Uploader(Object eventStore, Object clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
