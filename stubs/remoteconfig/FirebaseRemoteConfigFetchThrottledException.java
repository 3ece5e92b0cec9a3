// Stand-in for FirebaseRemoteConfigFetchThrottledException (firebase-config), which is not served.
package remoteconfig;

/** A fetch refused because of throttling. */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
