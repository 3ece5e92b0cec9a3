// Stand-in for Guava's com.google.common.collect.SortedIterable (guava), which is not served.
package collect;

/** An iterable whose elements come in the order of a comparator. */
public interface SortedIterable<T> extends Iterable<T> {
}
