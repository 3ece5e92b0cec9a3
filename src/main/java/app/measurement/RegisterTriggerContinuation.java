/*
 * Keeps the trigger URI given at construction. When the job runs, it passes the URI to the
 * measurement manager's registerTrigger.
 */
package app.measurement;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Job body that registers an attribution trigger. */
public final class RegisterTriggerContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeasurementManagerImpl impl;
    public final Uri uri;

    public RegisterTriggerContinuation(MeasurementManagerImpl impl, Uri uri, Continuation<?> completion) {
        this.impl = impl;
        this.uri = uri;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        impl.manager.registerTrigger(uri);
        // Unit is the job's value because registering yields nothing to return.
        return Unit.INSTANCE;
    }
}
