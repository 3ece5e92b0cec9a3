// Stand-in for SQLiteEventStore.Function of datatransport (transport-runtime), which the served
// library keeps package-private.
package Y2;

/** A function run on the event store's database. */
public interface i_2 {
    Object apply(Object database);
}
