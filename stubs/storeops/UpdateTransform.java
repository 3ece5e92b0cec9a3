// Stand-in for the update lambda of androidx.datastore's PreferenceDataStore (androidx.datastore),
// which is not served.
package storeops;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Runs the caller's transform on the stored value. */
public final class UpdateTransform implements Function2<Object, Continuation<Object>, Object> {
    public final Function2 transform;

    public UpdateTransform(Function2 transform, Continuation<?> completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value, Continuation<Object> continuation) {
        return transform.invoke(value, continuation);
    }
}
