// Stand-in for a facebook-core background task of an app id, whose served form keeps it private.
package appevents;

/** The task for the app id; the stand-in has nothing to run. */
public class AppIdTask implements Runnable {
    public final String appId;
    public final int kind;

    public AppIdTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
