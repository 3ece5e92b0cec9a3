/*
 * Binds typed values to numbered statement parameters, with one method per value type, and can be
 * closed.
 */
package db.sqlite;

import java.io.Closeable;

public interface StatementBinder extends Closeable {

    void bindBlob(int index, byte[] value);

    void bindString(int index, String value);

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);
}
