// Stand-in for the logger of Play In-App Review 2.0.1, which is served as review.internal.zzi with
// a private tag and formatter: formats and writes to Logcat under the "PlayCore" tag.
package service;

import android.util.Log;

import java.util.Locale;

/**
 * Logcat writer for the Play review stand-in. Messages are String.format patterns.
 */
public class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    /** Writes the message at info level. */
    public void log(String message, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    /** "tag : message" with the arguments filled in. */
    public static String format(String tag, String message, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }
}
