// Stand-in for an event metadata row of datatransport (transport-runtime), which the served library
// keeps private.
package transport;

/** One metadata name (a) and value (b). */
public class EventMetadata {
    public final String a;
    public final String b;

    public EventMetadata(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
