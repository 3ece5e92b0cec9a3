// Stand-in for EventStoreConfig of datatransport (transport-runtime), whose fields the served
// library keeps private.
package Y2;

/** Event store limits; b is how many events one load takes at most. */
public class a_2 {
    public final int b;

    public a_2(int b) {
        this.b = b;
    }
}
