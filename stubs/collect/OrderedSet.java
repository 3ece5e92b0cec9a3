// Stand-in for Guava's com.google.common.collect.ImmutableSortedSet (guava), which is not served.
package collect;

import java.util.AbstractSet;
import java.util.Comparator;

/** A sorted set that keeps the comparator it is ordered by. */
public abstract class OrderedSet<E> extends AbstractSet<E> implements SortedIterable<E> {
    public final Comparator<? super E> comparator;

    protected OrderedSet(Comparator<? super E> comparator) {
        this.comparator = comparator;
    }
}
