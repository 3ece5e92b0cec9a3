// Stand-in for an event metadata row of datatransport (transport-runtime), which the served library
// keeps private.
package Y2;

/** One metadata name (a) and value (b). */
public class j {
    public final String a;
    public final String b;

    public j(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
