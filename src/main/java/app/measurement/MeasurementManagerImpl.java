/*
 * Serves the measurement operations by launching each request as a coroutine and exposing it as a
 * Guava ListenableFuture. Each overridden call builds a fresh CoroutineScope on the default
 * dispatcher and starts an async block at once. That block runs a continuation object that
 * receives this instance, and through it the wrapped MeasurementService. The resulting Deferred is
 * converted by CoroutineAdapter. Instances come from MeasurementManager.obtain, which constructs
 * one only when a service exists.
 */
package app.measurement;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.common.util.concurrent.ListenableFuture;

import futures.CoroutineAdapter;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import attribution.MeasurementService;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementManagerImpl extends MeasurementManager {

    /**
     * Reached by the continuation objects through the instance passed to them; obtain only
     * supplies a non-null service.
     */
    public final MeasurementService manager;

    public MeasurementManagerImpl(MeasurementService manager) {
        this.manager = manager;
    }

    @Override
    public ListenableFuture getMeasurementApiStatus() {
        // The scope is created per call and never stored, so this class keeps no handle it could
        // use to cancel the work.
        return CoroutineAdapter.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetStatusContinuation(this, null)));
    }

    @Override
    public ListenableFuture registerSource(Uri uri, InputEvent inputEvent) {
        // Fails with a null-check exception naming attributionSource before any coroutine starts;
        // inputEvent is passed through unchecked and may be null.
        Intrinsics.checkNotNullParameter(uri, "attributionSource");
        return CoroutineAdapter.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceContinuation(this, uri, inputEvent, null)));
    }

    @Override
    public ListenableFuture registerTrigger(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "trigger");
        return CoroutineAdapter.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTriggerContinuation(this, uri, null)));
    }

    public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture registerWebSource(WebSourceRegistrationRequest webSourceRequest) {
        Intrinsics.checkNotNullParameter(webSourceRequest, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(WebTriggerRegistrationRequest webTriggerRequest) {
        Intrinsics.checkNotNullParameter(webTriggerRequest, "request");
        throw null;
    }
}
