// Stand-in for androidx.datastore.core.DataStore (androidx.datastore), which is not served.
package store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** A store of one value that is read as a flow and changed by a transform. */
public interface DataStoreApi {
    /** Applies the transform to the stored value, stores the result and returns it. */
    Object collect(Function2 transform, Continuation continuation);

    Flow getData();
}
