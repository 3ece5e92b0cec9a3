// Stand-in for Play Core's binder to the Play Store's in-app update service
// (com.google.android.play:app-update). The store is not here, so no binder is ever made; the
// class only gives the handler that such a binding would post its calls to.
package playservice;

import android.os.Handler;
import android.os.Looper;

/** Binding to the store's service; its calls would run on this handler. */
public final class ServiceBinder {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
