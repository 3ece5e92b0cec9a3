/*
 * Closeable wrapper exposing an underlying support database and a write-ahead-logging switch.
 */
package db.sqlite;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {

    public abstract androidx.sqlite.db.SupportSQLiteDatabase getDatabase();

    public void setWriteAheadLoggingEnabled(boolean enabled);
}
