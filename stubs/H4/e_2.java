// Stand-in for FirebaseRemoteConfigFetchThrottledException (firebase-config), which is not served.
package H4;

/** A fetch refused because of throttling. */
public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
