// Stand-in for SQLiteEventStore of datatransport (transport-runtime), whose methods the served
// library keeps private.
package transport;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;

/** The event store: its database, its limits (config) and the events waiting to be sent. */
public abstract class SQLiteEventStore {
    public final EventStoreConfig config;

    protected SQLiteEventStore(EventStoreConfig config) {
        this.config = config;
    }

    /** The store's writable database. */
    public abstract SQLiteDatabase getDb();

    /** Loads up to limit events of the context. */
    public abstract ArrayList e(SQLiteDatabase database, TransportContext context, int limit);

    /** Records count events of the log source as dropped for the reason. */
    public abstract void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);

    /** The ids as an SQL list: (1,2,3). */
    public static String toIdList(Iterable iterable) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : iterable) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((PersistedEvent) id).a);
        }
        return builder.append(')').toString();
    }

    /**
     * Stand-in for SQLiteEventStore.Function, which the served library keeps package-private: a
     * function run on the event store's database.
     */
    public interface Function {
        Object apply(Object database);
    }
}
