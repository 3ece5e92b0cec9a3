package db.sqlite;

import runtime.Intrinsics;

import android.content.Context;

public final class DatabaseConfiguration {
    public final boolean allowMainThreadQueries;

    public final storage.DatabaseCallback callback;

    public final Context context;

    public final boolean multiInstanceInvalidation;

    public final String name;

    public DatabaseConfiguration(Context context, String name, storage.DatabaseCallback callback, boolean allowMainThreadQueries, boolean multiInstanceInvalidation) {
        // Context and callback must be non-null; name is stored unchecked and may be null.
        Intrinsics.e(context, "context");
        Intrinsics.e(callback, "callback");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }
}
