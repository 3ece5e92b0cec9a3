// Stand-in for SQLiteEventStore of datatransport (transport-runtime), whose methods the served
// library keeps private.
package Y2;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;

import R2.j;

/** The event store: its database, its limits (m) and the events waiting to be sent. */
public abstract class k {
    public final a_2 m;

    protected k(a_2 m) {
        this.m = m;
    }

    /** The store's writable database. */
    public abstract SQLiteDatabase a();

    /** Loads up to limit events of the context. */
    public abstract ArrayList e(SQLiteDatabase database, j context, int limit);

    /** Records count events of the log source as dropped for the reason. */
    public abstract void l(long count, LogEventDropped.Reason reason, String logSource);

    /** The ids as an SQL list: (1,2,3). */
    public static String F(Iterable iterable) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : iterable) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((b_2) id).a);
        }
        return builder.append(')').toString();
    }
}
