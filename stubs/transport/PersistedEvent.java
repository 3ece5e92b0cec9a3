// Stand-in for PersistedEvent of datatransport (transport-runtime), whose fields the served library
// keeps private.
package transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event: its row id (a), transport context (b) and the event (c). */
public class PersistedEvent {
    public final long a;
    public final TransportContext b;
    public final EventInternal c;

    public PersistedEvent(long a, TransportContext b, EventInternal c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
