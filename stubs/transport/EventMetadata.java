// Stand-in for an event metadata row of datatransport (transport-runtime), which the served library
// keeps private.
package transport;

/** One metadata name and value. */
public class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
