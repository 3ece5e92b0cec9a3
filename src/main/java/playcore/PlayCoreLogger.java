package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logger of the in-app update code: messages go to the "PlayCore" tag, prefixed with the name of
 * the part that logs.
 */
public final class PlayCoreLogger {
    public final String tag = "PlayCore";
    public final String name;

    public PlayCoreLogger(String name) {
        this.name = name;
    }

    public void log(String format, Object... args) {
        info(format, args);
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, name + " : " + String.format(Locale.US, format, args));
        }
    }

    public static void logError(String tag, String format, Object[] args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
