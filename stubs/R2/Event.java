// Stand-in for EventInternal of datatransport (transport-runtime), in the form the code calls.
package R2;

import java.util.HashMap;
import java.util.Map;

/** An event with its metadata. */
public class Event {
    public final Map<String, String> metadata;

    public Event(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    /** A builder that starts from this event. */
    public h_2 c() {
        return new h_2(new HashMap<>(metadata));
    }
}
