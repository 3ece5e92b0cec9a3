// Stand-in for Crashlytics' breadcrumb handler (firebase-crashlytics), which is not served.
package crashreport;

/** Passes breadcrumbs on to the crash reporter. */
public class BreadcrumbHandler {
    public final CrashReporter reporter;

    public BreadcrumbHandler(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
