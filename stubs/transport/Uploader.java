// Stand-in for Uploader of datatransport (transport-runtime), whose fields the served library keeps
// private.
package transport;

/** Sends stored events; c is its event store and i its client-health store. */
public class Uploader {
    public final Object c;
    public final Object i;

    public Uploader(Object c, Object i) {
        this.c = c;
        this.i = i;
    }
}
