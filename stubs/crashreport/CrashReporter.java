// Stand-in for Crashlytics' core (firebase-crashlytics), which is not served.
package crashreport;

/** The crash reporter: when it started and the controller that writes its logs. */
public class CrashReporter {
    public final long startTime = System.currentTimeMillis();
    public final ReportController controller;

    public CrashReporter(ReportController controller) {
        this.controller = controller;
    }
}
