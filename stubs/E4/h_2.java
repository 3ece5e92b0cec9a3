// Stand-in for a package-private intent handler of firebase-messaging, whose served class cannot be
// reached from outside its package.
package E4;

import android.content.Intent;

/** Handles an intent that a finished task hands on. */
public interface h_2 {
    void a(Intent intent);
}
