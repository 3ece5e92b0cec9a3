/*
 * Declares a database helper that reports its name and binds values through a StatementBinder.
 */
package db.sqlite;

public interface DatabaseOpenHelper {

    String getDatabaseName();

    void bindTo(StatementBinder binder);
}
