// Stand-in for TransportContext of datatransport (transport-runtime), in the field form the code
// reads.
package R2;

import com.google.android.datatransport.Priority;

/** Where events go (backend a) and at which priority (c). */
public class j {
    public final String a;
    public final Priority c;

    public j(String a, Priority c) {
        this.a = a;
        this.c = c;
    }

    /** The same context at another priority. */
    public j b(Priority priority) {
        return new j(a, priority);
    }
}
