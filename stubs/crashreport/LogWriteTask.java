// Stand-in for Crashlytics' log-writing task (firebase-crashlytics), which is not served.
package crashreport;

/** Writes one message, stamped with milliseconds since the reporter started, to the log. */
public class LogWriteTask implements Runnable {
    public final ReportController controller;
    public final long timestamp;
    public final String message;

    public LogWriteTask(ReportController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(timestamp, message);
    }
}
