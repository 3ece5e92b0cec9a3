// Stand-in for a facebook-core app-events manager that is started once, whose served form keeps
// this state private.
package appevents;

/** The manager (INSTANCE) and whether it has been started (started). */
public class StartOnceManager {
    public static final StartOnceManager INSTANCE = new StartOnceManager();
    public static boolean started;
}
