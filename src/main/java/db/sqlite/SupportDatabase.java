package db.sqlite;

import java.io.Closeable;

/**
 * Closeable, so whoever holds the helper is responsible for closing it.
 */
public interface SupportDatabase extends Closeable {

    public abstract database.SqlDatabase getDatabase();

    public void setWriteAheadLoggingEnabled(boolean enabled);
}
