/*
 * Acts as a thread's uncaught-exception handler. It saves a crash report when any frame in the
 * exception's cause chain passes InstrumentUtility.isFromFbOrMeta, then hands the exception to the
 * handler it replaced, if there was one. The static instance and sLock fields are not read
 * anywhere in this class.
 */
package crash;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import kotlin.jvm.internal.Intrinsics;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public static CrashReportHandler instance;
    public static final Object sLock = new Object();
    /**
     * May be null, in which case the exception goes no further once any report is saved.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    // Reports the crash once if any frame in the cause chain passes the filter, then delegates to the previous handler.
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Throwable throwable;
        Throwable act;
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(e, "e");

        act = e;
        throwable = null;
        outer:
        while (act != null && act != throwable) {
            StackTraceElement[] stackTrace = act.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "t.stackTrace");
            int i = 0;
            int length = stackTrace.length;
            while (true) {
                // Every frame of this throwable was checked without a match, so the walk moves to
                // its cause. For example, a wrapper with no matching frames whose cause has one is
                // still reported.
                if (i >= length) {
                    throwable = act;
                    act = act.getCause();
                    continue outer;
                }

                StackTraceElement element = stackTrace[i];
                i++;

                Intrinsics.checkNotNullExpressionValue(element, "element");
                if (InstrumentUtility.isFromFbOrMeta(element)) {
                    // The top-level exception e is analysed and saved, not the cause that matched,
                    // so the report keeps the whole chain.
                    ExceptionAnalyzer.execute(e);
                    InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save();

                    Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
                    if (defaultHandler != null) {
                        defaultHandler.uncaughtException(t, e);
                        return;
                    }
                    return;
                }
            }
        }
        // Reached when no throwable in the chain has a matching frame, so no report is saved.
        Thread.UncaughtExceptionHandler defaultHandler2 = this.defaultHandler;
        if (defaultHandler2 != null) {
            defaultHandler2.uncaughtException(t, e);
        }
    }
}
