// Stand-in for PreferenceDataStore's update lambda of androidx.datastore (datastore-preferences-core
// 1.0.0), which is served but compiles that lambda to a class that is not public
// (PreferenceDataStore$updateData$2).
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
