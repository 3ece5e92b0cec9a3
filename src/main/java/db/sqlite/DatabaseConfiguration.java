/*
 * Immutable set of the settings used to open a database: context, name, open-helper callback, a
 * main-thread-query flag and a multi-instance invalidation flag.
 */
package db.sqlite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class DatabaseConfiguration {
    public final boolean allowMainThreadQueries;

    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback;

    public final Context context;

    public final boolean multiInstanceInvalidation;

    public final String name;

    public DatabaseConfiguration(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean allowMainThreadQueries, boolean multiInstanceInvalidation) {
        // checkNotNullParameter throws when context or callback is null; name is not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }
}
