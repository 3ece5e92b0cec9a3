// Stand-in for a package-private intent handler of firebase-messaging, whose served class cannot be
// reached from outside its package.
package messaging;

import android.content.Intent;

/** Handles an intent that a finished task hands on. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
