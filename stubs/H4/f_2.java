// Stand-in for FirebaseRemoteConfigServerException (firebase-config), which is not served.
package H4;

/** The server answered a fetch with an error status. */
public class f_2 extends Exception {
    public final int httpStatusCode;

    public f_2(int httpStatusCode, String message, byte code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
