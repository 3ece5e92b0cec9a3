// Stand-in for the coroutine-to-future adapter of ads-adservices-java 1.0.0-beta05
// (CoroutineAdapterKt.asListenableFuture), which is served but keeps it in its package internal
// (androidx.privacysandbox.ads.adservices.java.internal, restricted to the library).
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/** Turns a coroutine job into a future. */
public final class CoroutineAdapter {

    /** A future that completes as the job does: with its value, its failure or its cancellation. */
    public static <T> ListenableFuture<T> asListenableFuture(Deferred<? extends T> deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion(thrown -> {
                if (thrown instanceof CancellationException) {
                    completer.setCancelled();
                } else if (thrown != null) {
                    completer.setException(thrown);
                } else {
                    completer.set(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            });
            return deferred;
        });
    }
}
