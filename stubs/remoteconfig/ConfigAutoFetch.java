// Stand-in for ConfigAutoFetch of Firebase Remote Config (firebase-config), which is not served.
package remoteconfig;

/** Reads config-update messages from an open realtime connection. */
public class ConfigAutoFetch {
    /** Listens for update messages; the stand-in has none. */
    public void e() {
    }
}
