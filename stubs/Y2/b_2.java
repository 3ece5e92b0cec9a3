// Stand-in for PersistedEvent of datatransport (transport-runtime), whose fields the served library
// keeps private.
package Y2;

import R2.Event;
import R2.j;

/** A stored event: its row id (a), transport context (b) and the event (c). */
public class b_2 {
    public final long a;
    public final j b;
    public final Event c;

    public b_2(long a, j b, Event c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
