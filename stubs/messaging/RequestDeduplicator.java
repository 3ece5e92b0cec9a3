// Stand-in for firebase-messaging's request deduplicator, whose served class is package-private.
package messaging;

import androidx.collection.ArrayMap;

/** Running requests by key, so a second request for a key reuses the first one's task. */
public class RequestDeduplicator {
    public final ArrayMap requests = new ArrayMap();
}
