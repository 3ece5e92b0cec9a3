// Stand-in for Uploader of datatransport (transport-runtime), whose fields the served library keeps
// private.
package X2;

/** Sends stored events; c is its event store and i its client-health store. */
public class i_2 {
    public final Object c;
    public final Object i;

    public i_2(Object c, Object i) {
        this.c = c;
        this.i = i;
    }
}
