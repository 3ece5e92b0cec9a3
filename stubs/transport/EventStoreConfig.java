// Stand-in for EventStoreConfig of datatransport (transport-runtime), whose fields the served
// library keeps private.
package transport;

/** Event store limits; b is how many events one load takes at most. */
public class EventStoreConfig {
    public final int b;

    public EventStoreConfig(int b) {
        this.b = b;
    }
}
