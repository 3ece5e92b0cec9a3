/*
 * Builds a space-separated list of name/version pairs. A fixed set is joined once at construction,
 * and the pairs from a second set are appended. That second set is held by a TypedDelegate whose
 * target must be a HashSet. The extra set is read again on every getVersionString call, so entries
 * added later show up in the result.
 */
package common.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Joins library versions into a single space-separated string. */
public final class LibraryVersionSet {
    public final String versionString;
    public final TypedDelegate extraVersions;

    public LibraryVersionSet(Set set, TypedDelegate extraVersions) {
        versionString = joinVersions(set);
        this.extraVersions = extraVersions;
    }

    /**
     * Order follows the set's iterator and an empty set gives an empty string; {a/1, b/2} gives
     * "a/1 b/2", with no trailing space.
     */
    public static String joinVersions(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getVersionString() {
        TypedDelegate delegate = extraVersions;
        Set set;
        synchronized ((HashSet) delegate.target) {
            set = Collections.unmodifiableSet((HashSet) delegate.target);
        }
        boolean empty = set.isEmpty();
        String versionString = this.versionString;
        // With no extras the base string is returned as is; otherwise "a/1 b/2" plus extras {c/3}
        // gives "a/1 b/2 c/3".
        if (empty) {
            return versionString;
        }
        StringBuilder builder = new StringBuilder().append(versionString).append(' ');
        Set extra;
        synchronized ((HashSet) delegate.target) {
            extra = Collections.unmodifiableSet((HashSet) delegate.target);
        }
        return builder.append(joinVersions(extra)).toString();
    }
}
