// Stand-in for EventInternal.Builder of datatransport (transport-runtime), in the form the code calls.
package R2;

import java.util.Map;

/** Builds an event, adding metadata. */
public class h_2 {
    public final Map<String, String> metadata;

    public h_2(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public h_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Event f() {
        return new Event(metadata);
    }
}
