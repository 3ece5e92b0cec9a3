package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Job body that reads the measurement API status; the job's value is the status code. */
public final class GetStatusContinuation implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public final MeasurementManagerImpl impl;

    public GetStatusContinuation(MeasurementManagerImpl impl, Continuation<?> completion) {
        this.impl = impl;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Integer> continuation) {
        return impl.manager.getMeasurementApiStatus();
    }
}
