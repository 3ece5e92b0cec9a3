// Stand-in for FirebaseRemoteConfigServerException (firebase-config), which is not served.
package remoteconfig;

/** The server answered a fetch with an error status. */
public class FirebaseRemoteConfigServerException extends Exception {
    public final int httpStatusCode;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, byte code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
