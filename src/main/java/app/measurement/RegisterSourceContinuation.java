/*
 * Keeps the source URI and input event given at construction. When the job runs, it passes both to
 * the measurement manager's registerSource and ends with Unit as the job's value.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Job body that registers an attribution source. */
public final class RegisterSourceContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeasurementManagerImpl impl;
    public final Uri uri;
    public final InputEvent inputEvent;

    /**
     * The completion continuation is accepted but not kept, and invoke ignores its scope and
     * continuation arguments.
     */
    public RegisterSourceContinuation(MeasurementManagerImpl impl, Uri uri, InputEvent inputEvent, Continuation<?> completion) {
        this.impl = impl;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        impl.manager.registerSource(uri, inputEvent);
        return Unit.INSTANCE;
    }
}
